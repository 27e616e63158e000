package sk.calvario.androlua.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ImageAdButton extends ImageView implements View.OnClickListener {

    private AnimationDrawable anim;

    public ImageAdButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    public ImageAdButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public ImageAdButton(Context context) {
        super(context);
        this.init();
    }

    private void init() {
        this.setOnClickListener(this);

        // add DragView as listener for move button
        DragView lsnr = new DragView();
        lsnr.init(this.getContext());
        // onClick fires only if this touch listener leaves the touch events unconsumed.
        this.setOnTouchListener(lsnr);
    }

    @Override
    protected void onAttachedToWindow() {
        // The background must be an AnimationDrawable, or this cast throws. With no background,
        // start() throws. The animation restarts on every attach.
        anim = (AnimationDrawable) this.getBackground();
        anim.start();

        super.onAttachedToWindow();
    }

    private AdButtonLua ad_btn_lua; //Lua side related to this

    // this function handles clicks on this button and
    // passes them to the Lua side set by setAdButtonLua
    @Override
    public void onClick(View v) {
        // Until setAdButtonLua is called, or after it is passed null, clicks are ignored.
        if(ad_btn_lua != null) {
            ad_btn_lua.on_click();
        }
    }

    public interface AdButtonLua {
        // called, when user click on button
        public void on_click();
    }

    public void setAdButtonLua(AdButtonLua ad_btn_lua) {
        this.ad_btn_lua = ad_btn_lua;
    }
}
