/*
 * Word-wraps a string to a pixel width using a font's measurements, building the wrapped text with
 * newlines and ending it with an ellipsis when more than three lines would be needed. The
 * constructor does all the work. The getters then report the widest line, a total width padded by
 * two spaces, and a height covering the line count plus half a line.
 */
package com.peltanex.littlewarbattles.model.effects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public final class TextWrapper {	
	private BitmapFont font;
	
	private float maxWidth;
	private int maxLines;
	
	private int lineCount;
	private boolean truncated;
	
	private float currentLineWidth;
	private float totalWidth;
	private float maxLineWidth;
	
	private float lineHeight;
	
	private String text;
	
	public TextWrapper(String text, BitmapFont font, float pixelWidth, int maxLines) {
		this.font = font;
		this.maxWidth = pixelWidth;
		this.maxLines = 3; // Forced maximum
		
		this.maxLineWidth = 0.0f;
		
		this.lineCount = 1;
		
		this.text = "";
		this.currentLineWidth = 0.0f;
		
		// Splitting on single spaces yields empty words where spaces repeat; addWord skips them.
		String[] words = text.split(" ");
		for (String word : words) {
			try {
				this.addWord(word);
			} catch (Exception e) {
				// A failure while adding a word stops construction here, leaving the total width
				// and line height at zero.
				return;
			}
		}
		
		this.totalWidth = this.maxLineWidth;
		this.totalWidth += TextWrapper.measure("  ", this.font);
		// With two lines, the height is 2.5 font line heights.
		this.lineHeight = this.font.getLineHeight() * (this.lineCount + 0.5f);
	}
	
	private static final float measure(String str, BitmapFont font) {
		GlyphLayout layout = new GlyphLayout(font, str);
		return layout.width;
	}
	
	private void addWord(String word) {
		int length = word.length();
		
		if (length == 0 || this.truncated) return;
		
		// Add the word to the end of this line.
		float measure = TextWrapper.measure(word + " ", this.font);
		// Each word is measured with its trailing space; with a limit of 100 and 70 already used,
		// a word measuring 40 moves to a new line.
		if (this.currentLineWidth + measure <= this.maxWidth) {
			this.currentLineWidth += measure;
			// Words are appended with a leading space, so the first line also begins with a space.
			this.text = this.text + " " + word;
		} else {
			// New line.
			if (this.lineCount >= this.maxLines && this.maxLines > 0) { 
				// Too many lines!
				this.text += "...";
				// Once truncated, every later word returns at once, so the ellipsis is added only
				// once.
				this.truncated = true;
				return;
			}
			
			// A word too wide for an empty line is halved and retried, repeating until it fits
			// or can be shortened no further.
			if (this.currentLineWidth == 0) {
				// Word is too long.
				String shortWord = word.substring(0, word.length() / 2) + "...";
				// A 10-letter word becomes 5 letters plus "...", which is shorter, so it is
				// retried; a 6-letter word gives 3 letters plus "...", which is no shorter, so it
				// is placed whole even though it overflows.
				if (shortWord.length() >= length) {
					// The line width may now exceed the limit, and it still counts toward
					// maxLineWidth.
					this.currentLineWidth = measure;
					this.text = this.text + " " + word;
				} else {
					this.addWord(shortWord);	
				}
			} else {
				// A new line starts with this word's width, so the current width is zero only
				// before the first word and the halving branch applies only there.
				this.currentLineWidth = measure;
				this.text += "\n" + word;
				this.lineCount++;
			}
		}
		
		if (this.currentLineWidth > this.maxLineWidth) {
			this.maxLineWidth = this.currentLineWidth;
		}
	}

	public final String getText() {
		return this.text;
	}

	public final float getMaxLineWidth() {
		return this.maxLineWidth;
	}

	public final float getTotalWidth() {
		return this.totalWidth;
	}

	public final float getLineHeight() {
		return this.lineHeight;
	}	
}
