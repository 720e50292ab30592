package com.lorriro.instituteProfile.scrollGalleryView;

/** One page of a ScrollGalleryView: the loader of its picture. */
public class GalleryItem {
    private final GallerySource.ImageLoader loader;

    private GalleryItem(GallerySource.ImageLoader loader) {
        this.loader = loader;
    }

    public static GalleryItem of(GallerySource.ImageLoader loader) {
        return new GalleryItem(loader);
    }

    public GallerySource.ImageLoader getLoader() {
        return loader;
    }
}
