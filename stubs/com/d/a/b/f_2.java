package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Stand-in for the obfuscated display options builder: hands on to Universal Image Loader's
 * DisplayImageOptions.Builder.
 */
public class f_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** Image shown while loading. */
	public f_2 a(int drawable) {
		builder.showImageOnLoading(drawable);
		return this;
	}

	/** Image shown for an empty URI. */
	public f_2 b(int drawable) {
		builder.showImageForEmptyUri(drawable);
		return this;
	}

	/** Image shown when loading fails. */
	public f_2 c(int drawable) {
		builder.showImageOnFail(drawable);
		return this;
	}

	/** Resets the view before loading. */
	public f_2 a(boolean reset) {
		builder.resetViewBeforeLoading(reset);
		return this;
	}

	/** Caches in memory. */
	public f_2 b(boolean cache) {
		builder.cacheInMemory(cache);
		return this;
	}

	/** Caches on disk. */
	public f_2 c(boolean cache) {
		builder.cacheOnDisk(cache);
		return this;
	}

	public d_2 a() {
		return new d_2(builder.build());
	}
}
