package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Stand-in for the obfuscated loader configuration builder: hands on to Universal Image Loader's
 * ImageLoaderConfiguration.Builder.
 */
public class j {
	private final ImageLoaderConfiguration.Builder builder;

	public j(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** Number of loading threads. */
	public j a(int threads) {
		builder.threadPoolSize(threads);
		return this;
	}

	/** Keeps one size of each image in the memory cache. */
	public j a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** Order in which queued loads run. */
	public j a(com.d.a.b.a.h order) {
		builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
		return this;
	}

	/** Logs each load. */
	public j b() {
		builder.writeDebugLogs();
		return this;
	}

	public h c() {
		return new h(builder.build());
	}
}
