// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify), which no registry here serves; no carrier service, no network.
package com.umeng.umverify.view;

import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/** Look of the one-tap login page: values keyed by setter name. */
public class UMAuthUIConfig {
    /**
     * In this stub the values are only stored under their setter names and nothing reads them
     * back, whereas the SDK's config exposes them to draw its one-tap login page.
     */
    private final Map<String, Object> values;

    private UMAuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(new HashMap<>(values));
        }

        public Builder setLogoImgPath(String v) { return put("LogoImgPath", v); }

        public Builder setLogoHeight(int v) { return put("LogoHeight", v); }

        public Builder setLogoWidth(int v) { return put("LogoWidth", v); }

        public Builder setLogoScaleType(ImageView.ScaleType v) { return put("LogoScaleType", v); }

        public Builder setLogoOffsetY(int v) { return put("LogoOffsetY", v); }

        public Builder setLogoOffsetY_B(int v) { return put("LogoOffsetY_B", v); }

        public Builder setSloganHidden(boolean v) { return put("SloganHidden", v); }

        public Builder setStatusBarColor(int v) { return put("StatusBarColor", v); }

        public Builder setNavColor(int v) { return put("NavColor", v); }

        public Builder setNavText(String v) { return put("NavText", v); }

        public Builder setNavTextSize(int v) { return put("NavTextSize", v); }

        public Builder setNavTextColor(int v) { return put("NavTextColor", v); }

        public Builder setWebViewStatusBarColor(int v) { return put("WebViewStatusBarColor", v); }

        public Builder setWebNavReturnImgPath(String v) { return put("WebNavReturnImgPath", v); }

        public Builder setWebNavTextColor(int v) { return put("WebNavTextColor", v); }

        public Builder setWebNavColor(int v) { return put("WebNavColor", v); }

        public Builder setWebNavTextSize(int v) { return put("WebNavTextSize", v); }

        public Builder setNavReturnImgPath(String v) { return put("NavReturnImgPath", v); }

        public Builder setLogBtnText(String v) { return put("LogBtnText", v); }

        public Builder setLogBtnBackgroundPath(String v) { return put("LogBtnBackgroundPath", v); }

        public Builder setSwitchAccText(String v) { return put("SwitchAccText", v); }

        public Builder setSwitchAccTextColor(int v) { return put("SwitchAccTextColor", v); }

        public Builder setLoadingImgPath(String v) { return put("LoadingImgPath", v); }

        public Builder setCheckedImgPath(String v) { return put("CheckedImgPath", v); }

        public Builder setUncheckedImgPath(String v) { return put("UncheckedImgPath", v); }

        public Builder setVendorPrivacyPrefix(String v) { return put("VendorPrivacyPrefix", v); }

        public Builder setVendorPrivacySuffix(String v) { return put("VendorPrivacySuffix", v); }

        public Builder setPrivacyBefore(String v) { return put("PrivacyBefore", v); }

        public Builder setAppPrivacyColor(int base, int color) { return put("AppPrivacyColor", new int[]{base, color}); }

        public Builder setAppPrivacyOne(String name, String url) { return put("AppPrivacyOne", new String[]{name, url}); }

        public Builder setAppPrivacyTwo(String name, String url) { return put("AppPrivacyTwo", new String[]{name, url}); }
    }
}
