/*
 * Collects StaticLayout options in public fields, which callers change before calling build(). The
 * constructor sets defaults: the whole text, normal alignment, unlimited lines, no extra spacing,
 * padding on and no ellipsis. build() passes these fields to the platform StaticLayout.Builder. It
 * also rewrites text, end and alignment as it runs, so building changes this object.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Builder for constructing {@link StaticLayout} creation parameters.
 */
public final class TextLayoutFactory {

	public EditTextHolder holder;
	public boolean isRtl;
	public CharSequence text;
	public final TextPaint paint;
	public final int width;
	public TextUtils.TruncateAt ellipsize;
	public int end;
	public Layout.Alignment alignment;
	public int maxLines;
	public float spacingAdd;
	public float spacingMult;
	public int hyphenationFrequency;
	public boolean includePad;

	/**
	 * Obtain a builder for constructing {@link StaticLayout} creation parameters.
	 */
	public TextLayoutFactory(CharSequence text, TextPaint paint, int width) {
		this.text = text;
		this.paint = paint;
		this.width = width;
		// end starts at the full text length; build() later clamps it to the length of the text
		// actually laid out.
		end = text.length();
		alignment = Layout.Alignment.ALIGN_NORMAL;
		maxLines = Integer.MAX_VALUE;
		spacingAdd = 0f;
		spacingMult = 1f;
		hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL;
		includePad = true;
		ellipsize = null;
	}

	/**
	 * Build the {@link StaticLayout} with the parameters collected so far.
	 *
	 * @return the {@link StaticLayout} instance created with the parameters
	 */
	public final StaticLayout build() {
		if (text == null) {
			text = "";
		}
		// A negative width is clamped to zero; for example, width -5 gives a 0-wide layout.
		int layoutWidth = Math.max(0, width);
		CharSequence textToUse = text;
		// Only single-line text is shortened up front. If a 20-character text is cut to 8
		// characters, end becomes min(8, 20) = 8, which keeps it inside the shortened text.
		if (maxLines == 1) {
			textToUse = TextUtils.ellipsize(text, paint, layoutWidth, ellipsize);
		}
		end = Math.min(textToUse.length(), end);

		// Single-line RTL text gets opposite alignment, and because this overwrites the field, the
		// change persists into later builds.
		if (isRtl && maxLines == 1) {
			alignment = Layout.Alignment.ALIGN_OPPOSITE;
		}
		StaticLayout.Builder staticLayoutBuilder = StaticLayout.Builder
				.obtain(textToUse, 0, end, paint, layoutWidth);
		staticLayoutBuilder.setAlignment(alignment);
		staticLayoutBuilder.setIncludePad(includePad);
		staticLayoutBuilder.setTextDirection(
				isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);

		if (ellipsize != null) {
			staticLayoutBuilder.setEllipsize(ellipsize);
		}
		staticLayoutBuilder.setMaxLines(maxLines);
		// Line spacing is passed only when it differs from the defaults of 0 added and 1 times
		// multiplier.
		if (spacingAdd != 0f || spacingMult != 1f) {
			staticLayoutBuilder.setLineSpacing(spacingAdd, spacingMult);
		}
		// Hyphenation frequency is applied only to multi-line layouts.
		if (maxLines > 1) {
			staticLayoutBuilder.setHyphenationFrequency(hyphenationFrequency);
		}
		if (holder != null) {
			// The holder's target is cast to TextInputLayout, and the break strategy of its F
			// field is copied.
			staticLayoutBuilder.setBreakStrategy(((TextInputLayout) holder.target).F.getBreakStrategy());
		}
		return staticLayoutBuilder.build();
	}
}
