/*
 * Click listener whose onClick ignores the view and has no effect.
 */
package app.util;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
