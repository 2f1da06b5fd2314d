package icon.locker.hideio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import icon.locker.hideio.R;

/**
 * A dialog of a given size in dp, closed by its close control (dialogClose) since a touch outside
 * may be set not to cancel it. The app's dialogs are built through its Builder.
 */
public class SizedDialog extends Dialog {

    protected SizedDialog(Builder<?> builder, int layout) {
        super(builder.context);
        setContentView(layout);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        float density = builder.context.getResources().getDisplayMetrics().density;
        getWindow().setLayout((int) (builder.widthdp * density), (int) (builder.heightdp * density));
        findViewById(R.id.dialogClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        private int heightdp;
        private int widthdp;
        private boolean cancelTouchout;

        public Builder(Context context) {
            this.context = context;
        }

        public T heightdp(int heightdp) {
            this.heightdp = heightdp;
            return self();
        }

        public T widthdp(int widthdp) {
            this.widthdp = widthdp;
            return self();
        }

        public T cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return self();
        }

        @SuppressWarnings("unchecked")
        protected T self() {
            return (T) this;
        }
    }
}
