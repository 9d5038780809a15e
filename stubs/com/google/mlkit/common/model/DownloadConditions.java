// Stand-in for ML Kit's DownloadConditions (com.google.mlkit:translate is not served): no
// conditions, which is all the app asks for.
package com.google.mlkit.common.model;

public class DownloadConditions {
    private DownloadConditions() {
    }

    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
