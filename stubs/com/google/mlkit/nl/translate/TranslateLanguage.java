// Stand-in for ML Kit's TranslateLanguage (com.google.mlkit:translate is not served): the codes
// the app uses.
package com.google.mlkit.nl.translate;

public final class TranslateLanguage {
    public static final String ENGLISH = "en";
    public static final String KOREAN = "ko";

    private TranslateLanguage() {
    }
}
