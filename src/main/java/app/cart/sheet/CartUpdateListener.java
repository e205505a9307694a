package app.cart.sheet;

/**
 * Completion callback for count updates. It takes no action and keeps no reference to the sheet.
 */
public class CartUpdateListener implements c.c.b.b.l.e_2 {
    @Override
    public void a(Object o) {
    }

    public CartUpdateListener(VariantBottomSheet _this) {
    }
}
