package com.jalbeno.thirukkural.utils;

import java.text.Normalizer;

/**
 * Turns Unicode Tamil into the 8-bit encoding of the bundled Tamil fonts, for devices that have no
 * Tamil locale. The mode names the encoding; the app always passes 0, the Bamini encoding, the one
 * written here: each letter becomes the code of its glyph, the prefix signs ெ ே ை are written
 * before their consonant, and the two-part signs ொ ோ ௌ are split around it. Anything that is not
 * Tamil is kept as it is.
 */
public class TamilUtil {

    private static final String CONSONANTS = "கஙசஞடணதநபமயரலவழளறனஜஷஸஹ";
    private static final String CONSONANT_GLYPHS = "fqrQlzjegkauytoswd[\\]`";
    /** The consonant with ு, for the first eighteen consonants; each is a glyph of its own. */
    private static final String U_GLYPHS = "F*R^LZJEGKAUYTOSWD";
    /** The consonant with ூ, for the same eighteen. */
    private static final String[] UU_GLYPHS = {"$", "(", "R+", "&", "_", "Z}", "J}", "E}", "G+",
            "K+", "A+", "U+", "Y}", "T+", "O+", "S+", "W}", "D}"};
    private static final String VOWELS = "அஆஇஈஉஊஎஏஐஒஓஃ";
    private static final String VOWEL_GLYPHS = "mM,<cCvVIxX/";
    /** Vowel signs and pulli; the last three are written before their consonant. */
    private static final String SIGNS = "ாிீ்ௗெேை";
    private static final String SIGN_GLYPHS = "hpP;snNi";
    private static final int PREFIX_SIGNS = 5;

    public static String convertToTamil(int mode, String text) {
        // The canonical decomposition splits ொ into ெ ா, ோ into ே ா, ௌ into ெ ௗ, and ஔ into ஒ ௗ.
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < decomposed.length(); i++) {
            char c = decomposed.charAt(i);
            int consonant = CONSONANTS.indexOf(c);
            char sign = i + 1 < decomposed.length() ? decomposed.charAt(i + 1) : 0;
            if (consonant < 0) {
                out.append(glyph(c));
            } else if (SIGNS.indexOf(sign) >= PREFIX_SIGNS) {
                // The sign's glyph goes first; a following ா or ௗ then closes a two-part sign.
                out.append(glyph(sign)).append(CONSONANT_GLYPHS.charAt(consonant));
                i++;
            } else if (sign == 'ு' && consonant < U_GLYPHS.length()) {
                out.append(U_GLYPHS.charAt(consonant));
                i++;
            } else if (sign == 'ூ' && consonant < UU_GLYPHS.length) {
                out.append(UU_GLYPHS[consonant]);
                i++;
            } else if (c == 'ட' && (sign == 'ி' || sign == 'ீ')) {
                // டி and டீ have glyphs of their own.
                out.append(sign == 'ி' ? 'b' : 'B');
                i++;
            } else {
                out.append(CONSONANT_GLYPHS.charAt(consonant));
            }
        }
        return out.toString();
    }

    private static char glyph(char c) {
        int vowel = VOWELS.indexOf(c);
        if (vowel >= 0) {
            return VOWEL_GLYPHS.charAt(vowel);
        }
        int sign = SIGNS.indexOf(c);
        return sign >= 0 ? SIGN_GLYPHS.charAt(sign) : c;
    }
}
