/*
 * A text view that, when inflated with XML attributes, replaces its typeface with the "font1.ttf"
 * asset. Each constructor calls its matching super constructor first and then applyFont.
 */
package peldetro.icaller.screen.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import android.support.v7.widget.AppCompatTextView;

public class TextFontHading extends AppCompatTextView {

	public TextFontHading(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(attrs);
	}

	public TextFontHading(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(attrs);
	}

	public TextFontHading(Context context) {
		super(context);
		applyFont(null);
	}

	/**
	 * A null attrs, as passed by the Context-only constructor, skips the font change, so views
	 * built in code keep the default typeface.
	 */
	private void applyFont(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray arr = getContext().obtainStyledAttributes(
					attrs, R.styleable.MyTextView);
			Typeface tf = Typeface.createFromAsset(getContext()
					.getAssets(), "font1.ttf");
			setTypeface(tf);

			arr.recycle();
		}
	}

}
