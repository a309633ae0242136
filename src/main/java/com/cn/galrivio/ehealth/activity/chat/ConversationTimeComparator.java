/*
 * Orders pairs whose first element is a Long by that value, largest first.
 */
package com.cn.galrivio.ehealth.activity.chat;

import android.util.Pair;

import java.util.Comparator;

final class ConversationTimeComparator implements Comparator {

	 final ChatHistoryActivity activity;

	    ConversationTimeComparator(ChatHistoryActivity chathistoryactivity) {
	        super();
	        activity = chathistoryactivity;
	    }

	    @Override
	    public final int compare(Object obj, Object obj1) {
	        Pair pair = (Pair) obj;
	        Pair pair1 = (Pair) obj1;
	        // Equal Long values, or the same reference, compare as 0.
	        if (pair.first == pair1.first || ((Long) pair.first).equals(pair1.first))
	            return 0;
	        // compare(p100, p200) returns 1 because 200 > 100, so p200 sorts ahead of p100.
	        return ((Long) pair1.first).longValue() > ((Long) pair.first).longValue() ? 1 : -1;
	    }
}
