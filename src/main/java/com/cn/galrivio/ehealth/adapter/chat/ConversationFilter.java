/*
 * Filters a ChatAllHistoryAdapter's conversations by name prefix. performFiltering, which Filter
 * runs on a worker thread, matches against the list given at construction. publishResults, which
 * Filter runs on the UI thread, copies the result into the adapter's sourceList and notifies the
 * adapter. An empty or null constraint yields the adapter's displayList itself.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.widget.Filter;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.List;

final class ConversationFilter extends Filter {
	final ChatAllHistoryAdapter adapter;
	List<EMConversation> conversations = null;

	public ConversationFilter(ChatAllHistoryAdapter adapter, List objects) {
		this.adapter = adapter;
		conversations = objects;
	}

	@Override
	protected final FilterResults performFiltering(
			CharSequence constraint) {
		FilterResults results = new FilterResults();
		// A null list becomes empty, so any non-empty constraint then yields no matches.
		if (conversations == null)
			conversations = new ArrayList<EMConversation>();
		if ((constraint == null)
				|| (constraint.length() == 0)) {
			results.values = adapter.displayList;
			results.count = (adapter.displayList.size());
		} else {
			String str = constraint.toString();
			int count = conversations.size();
			ArrayList matches = new ArrayList();
			for (int i = 0; i < count; i++) {
				EMConversation conversation = conversations
						.get(i);
				String userName = conversation.getUserName();
				// Group conversations are matched by group name rather than by the id held in
				// userName.
				EMGroup group = EMGroupManager.getInstance().getGroup(userName);
				if (group != null)
					userName = group.getGroupName();
				// Matching is case-sensitive: a conversation matches when the whole name or any
				// space-separated word starts with the constraint, so "Bl" matches "Team Blue"
				// through its second word. continue and break add each conversation at most once.
				if (userName.startsWith(str)){
					matches.add(conversation);
					continue;
				}
					String[] words = userName.split(" ");
					for (String string : words) {
						if (string.startsWith(str)) {
							matches.add(conversation);
							break;
						}
					}
				
			}
			results.values = matches;
			results.count = matches.size();
		}

		return results;
	}

	@Override
	protected final void publishResults(CharSequence constraint,
			FilterResults results) {
		adapter.sourceList.clear();
		adapter.sourceList.addAll((List) results.values);
		// With matches, onFilterResults runs before the change notice; with none, the adapter is
		// invalidated instead.
		if (results.count > 0) {
			ChatAllHistoryAdapter.onFilterResults(adapter);
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
