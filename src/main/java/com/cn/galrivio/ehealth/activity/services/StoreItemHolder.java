/*
 * Holds the name text view of one row, stored as its tag.
 */
package com.cn.galrivio.ehealth.activity.services;

import android.widget.TextView;

final class StoreItemHolder {
	public TextView nameView;

	final MyStoreAdapter owner;

	StoreItemHolder(MyStoreAdapter owner) {
		this.owner = owner;
	}
}
