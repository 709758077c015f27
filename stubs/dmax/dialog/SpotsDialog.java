// Stand-in for the SpotsDialog library, which no registry here serves: a plain loading dialog.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class SpotsDialog {

    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog.Builder(context).setMessage("Loading…").create();
        }
    }
}
