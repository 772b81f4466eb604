// Stand-in for the native templates' NativeTemplateStyle (ad services are not rebuilt here): default
// styles only.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
