// Stands in for GalleryPick's GalleryConfig (com.yancy.gallerypick.config).
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;

import java.util.List;

/**
 * What one opening of the gallery answers to. The stand-in has no gallery screen (see GalleryPick),
 * so the settings of that screen (thumbnail loader, preselection, camera, crop, folder, provider)
 * are taken and dropped; one picked path is handed back.
 */
public class GalleryConfig {
    final IHandlerCallBack iHandlerCallBack;

    GalleryConfig(IHandlerCallBack iHandlerCallBack) {
        this.iHandlerCallBack = iHandlerCallBack;
    }

    public static class Builder {
        private IHandlerCallBack iHandlerCallBack;

        public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
            this.iHandlerCallBack = iHandlerCallBack;
            return this;
        }

        public Builder imageLoader(ImageLoader imageLoader) {
            return this;
        }

        public Builder provider(String provider) {
            return this;
        }

        public Builder pathList(List<String> pathList) {
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            return this;
        }

        public Builder crop(boolean crop) {
            return this;
        }

        public Builder isShowCamera(boolean isShowCamera) {
            return this;
        }

        public Builder filePath(String filePath) {
            return this;
        }

        public GalleryConfig build() {
            return new GalleryConfig(iHandlerCallBack);
        }
    }
}
