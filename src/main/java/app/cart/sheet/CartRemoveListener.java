package app.cart.sheet;

/**
 * Completion callback for cart deletion. It takes no action and keeps no reference.
 */
public class CartRemoveListener implements c.c.b.b.l.e_2 {

    @Override
    public void a(Object o){

    }
    public CartRemoveListener(VariantBottomSheet _this){

    }
}
