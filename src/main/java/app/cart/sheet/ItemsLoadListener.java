package app.cart.sheet;

import c.c.d.s.x;
import c.c.d.s.y;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.cls.ProductData;

import java.util.Iterator;

/**
 * Appends each returned item to the sheet's list after the main product. An empty result leaves
 * the list and the adapter untouched.
 */
public class ItemsLoadListener implements c.c.b.b.l.e_2 {
    public final VariantBottomSheet parent;


    @Override
    public void a(Object o) {
        y result = (y) o;

        if (!result.isEmpty()) {

            Iterator<x> iterator = result.iterator();

            while (iterator.hasNext()) {

                x pp = iterator.next();

                ProductData productData = pp.d(ProductData.class);
                // Both ids are set after mapping, so they replace whatever values the mapped
                // object held.
                productData.setUserCartId(MyApplication.getDatabase().b("userCart").j().f());
                productData.setId(pp.c());
                parent.products.add(productData);
                parent.adapter.a.b();
            }

        }
    }

    public ItemsLoadListener(VariantBottomSheet parent) {

        this.parent = parent;
    }
}
