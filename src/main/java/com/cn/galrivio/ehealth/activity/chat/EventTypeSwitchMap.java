/*
 * Maps each EMNotifierEvent.Event ordinal to a case number: 1 for new message, 2 for offline
 * message, 3 for conversation-list changed, and 0 for every other event.
 */
package com.cn.galrivio.ehealth.activity.chat;

import com.easemob.EMNotifierEvent;

final class EventTypeSwitchMap {
	static final int[] $SwitchMap$com$easemob$EMNotifierEvent$Event = new int[EMNotifierEvent.Event.values().length];

	static {
		// Each assignment catches NoSuchFieldError, so a constant missing at runtime leaves its
		// slot at 0 instead of failing class initialisation.
		try {
			$SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventNewMessage.ordinal()] = 1;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			$SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventOfflineMessage.ordinal()] = 2;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			$SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventConversationListChanged.ordinal()] = 3;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
	}
}
