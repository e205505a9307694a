/*
 * Holds constant strings used across screens: the app's store and sharing text, contact and
 * privacy values, and Firestore document paths.
 */
package in.ark.groceryapp.cls;

/**
 * Constants shared by the screens. DEFAULT_ADDRESS is the path of the signed-in user's
 * default-address document; ShopApplication keeps it in step with the signed-in user.
 */
public class MyReference {
    public static final String APP_URL = "market://details?id=in.ark.groceryapp";
    public static final String SHARING_MSG = "Order your daily groceries with the Grocery Shop app: " + APP_URL;
    public static final String PRIVACY_URL = "https://example.com/privacy";
    public static final String SUPPORT_EMAIL = "support@example.com";
    /**
     * Paths are written as collection/document, which is the form getDatabase().document(...)
     * takes in UserCartActivity and ShareActivity.
     */
    public static final String ORDER_SETTING = "settings/orderSetting";
    public static final String SHARE_SETTING = "settings/shareSetting";
    /**
     * This is the only non-final field, so it can be reassigned while the app runs. Read it at the
     * moment of use rather than copying it.
     */
    public static String DEFAULT_ADDRESS = "defaultAddress/none";
}
