/*
 * Checks convertToTamil in mode 0 against known glyph codes: single letters, prefix and two-part
 * signs, the ு and ூ forms, and non-Tamil text kept as it is.
 */
package com.jalbeno.thirukkural;

import static org.junit.Assert.assertEquals;

import com.jalbeno.thirukkural.utils.TamilUtil;

import org.junit.Test;

public class TamilUtilTest {

    private static String bamini(String text) {
        return TamilUtil.convertToTamil(0, text);
    }

    @Test
    public void lettersBecomeTheirGlyphCodes() {
        assertEquals("f", bamini("க"));
        assertEquals("m", bamini("அ"));
        assertEquals("fh", bamini("கா"));
        assertEquals("f;", bamini("க்"));
        assertEquals("b", bamini("டி"));
    }

    @Test
    public void prefixAndTwoPartSignsGoAroundTheirConsonant() {
        assertEquals("nf", bamini("கெ"));
        assertEquals("if", bamini("கை"));
        // NFD splits ொ into ெ and ா. The ெ glyph n is written first, then the consonant f, then
        // the ா glyph h.
        assertEquals("nfh", bamini("கொ"));
        assertEquals("Nfh", bamini("கோ"));
        assertEquals("nfs", bamini("கௌ"));
        // The same signs written in two code points.
        assertEquals("nfh", bamini("கொ"));
    }

    @Test
    public void uAndUuFormsAreGlyphsOfTheirOwn() {
        assertEquals("F", bamini("கு"));
        assertEquals("$", bamini("கூ"));
        // பூ is a two-character code, so one letter can become more than one output char.
        assertEquals("G+", bamini("பூ"));
    }

    @Test
    public void digitsLatinAndPunctuationAreKept() {
        // Traced through the tables: கு gives F, ற gives w, ள gives s and the pulli gives ;. The
        // digits, Latin letters, spaces and punctuation pass through unchanged.
        assertEquals("Fws; : 12, SELECT", bamini("குறள் : 12, SELECT"));
    }
}
