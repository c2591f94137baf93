/*
 * Filters the rows of five adapter types by nickname. The kind chosen at construction decides
 * which adapter type owner is cast to, and which of its lists is read and written. As an Android
 * Filter, performFiltering builds the result on a worker thread, then publishResults stores it in
 * the adapter and refreshes the view on the main thread, so both methods must agree per kind. An
 * empty query returns the adapter's full list itself, not a copy. A non-empty query keeps the
 * items whose lower-cased nickname contains the lower-cased query.
 */
package app.listeners;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.adapter.DeviceUserAdapter;
import com.ixrotor.stringzz.adapter.MatchesAdapter;
import com.ixrotor.stringzz.adapter.MyConnectionsAdapter;
import com.ixrotor.stringzz.adapter.ProposedMatchAdapter;
import com.ixrotor.stringzz.adapter.RejectedProposalsOfMeAdapter;
import com.ixrotor.stringzz.model.LovenseDeviceDetailsWithUserInfo;
import com.ixrotor.stringzz.model.UserInfo;

import java.util.ArrayList;

public final class ListFilter extends Filter {
    /**
     * Adapter whose lists are read and replaced; its runtime type must match kind or the casts
     * throw ClassCastException.
     */
    public final RecyclerView.Adapter owner;
    public final int kind;

    public ListFilter(RecyclerView.Adapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        switch (kind) {
            // Kinds 0 and 1 both treat owner as ProposedMatchAdapter and filter allItems into
            // items.
            case 0: {
                ProposedMatchAdapter self = (ProposedMatchAdapter) owner;
                boolean isFiltered;
                ArrayList<UserInfo> arrayList = self.allItems;
                String searchString = charSequence.toString();
                // Emptiness decides between returning the full list and scanning; a single space
                // is not empty, so it keeps only nicknames that contain a space.
                if (searchString.isEmpty()) {
                    isFiltered = false;
                } else {
                    isFiltered = true;
                }
                ArrayList<UserInfo> result;
                if (!isFiltered) {
                    // With no query the adapter's own list is passed on, so after publishing, the
                    // displayed list and the full list are one object and changes to either show
                    // in both.
                    result = arrayList;
                } else {
                    ArrayList<UserInfo> filteredList = new ArrayList<>();
                    for (UserInfo item : arrayList) {
                        // Each item needs a non-null nickname, or toLowerCase throws. Example:
                        // query "An" against "Hannah" compares "an" with "hannah" and keeps it;
                        // against "Bob" it is dropped.
                        final String title = item.getNickName().toLowerCase();
                        if (title.contains(searchString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    // An empty source list, or a query that matches nothing, yields an empty list,
                    // which clears the displayed rows.
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
            // Identical to kind 0, reading and writing the same ProposedMatchAdapter lists.
            case 1: {
                ProposedMatchAdapter self = (ProposedMatchAdapter) owner;
                boolean isFiltered;
                ArrayList<UserInfo> arrayList = self.allItems;
                String searchString = charSequence.toString();
                if (searchString.isEmpty()) {
                    isFiltered = false;
                } else {
                    isFiltered = true;
                }
                ArrayList<UserInfo> result;
                if (!isFiltered) {
                    result = arrayList;
                } else {
                    ArrayList<UserInfo> filteredList = new ArrayList<>();
                    for (UserInfo item : arrayList) {
                        final String title = item.getNickName().toLowerCase();
                        if (title.contains(searchString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
            case 2: {
                // Reads the full list from allItems and, in publishResults, writes to
                // filteredItems rather than items.
                MatchesAdapter self = (MatchesAdapter) owner;
                boolean isFiltered;
                ArrayList<UserInfo> arrayList = self.allItems;
                String searchString = charSequence.toString();
                if (searchString.isEmpty()) {
                    isFiltered = false;
                } else {
                    isFiltered = true;
                }
                ArrayList<UserInfo> result;
                if (!isFiltered) {
                    result = arrayList;
                } else {
                    ArrayList<UserInfo> filteredList = new ArrayList<>();
                    for (UserInfo item : arrayList) {
                        final String title = item.getNickName().toLowerCase();
                        if (title.contains(searchString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
            case 3: {
                MyConnectionsAdapter self = (MyConnectionsAdapter) owner;
                String charString = charSequence.toString();
                ArrayList result;
                // Elements of allItems are cast one by one, so any element that is not a UserInfo
                // throws ClassCastException once a query is typed; an empty query returns the list
                // without touching its elements.
                if (charString.isEmpty()) {
                    result = self.allItems;
                } else {
                    ArrayList<UserInfo> filteredList = new ArrayList<>();
                    for (Object o : self.allItems) {
                        UserInfo item = (UserInfo) o;
                        final String title = item.getNickName().toLowerCase();
                        if (title.contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
            case 4: {
                DeviceUserAdapter self = (DeviceUserAdapter) owner;
                boolean isFiltered;
                // Device adapters keep their full list in allUsers; in this kind every entry is
                // treated as a UserInfo.
                ArrayList arrayList = self.allUsers;
                String searchString = charSequence.toString();
                if (searchString.isEmpty()) {
                    isFiltered = false;
                } else {
                    isFiltered = true;
                }
                ArrayList result;
                if (!isFiltered) {
                    result = arrayList;
                } else {
                    ArrayList filteredList = new ArrayList<>();
                    for (Object o : arrayList) {
                        UserInfo item = (UserInfo) o;
                        final String title = item.getNickName().toLowerCase();
                        if (title.contains(searchString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
            case 5: {
                // Uses the same allItems-to-items pair as kind 0, on a
                // RejectedProposalsOfMeAdapter.
                RejectedProposalsOfMeAdapter self = (RejectedProposalsOfMeAdapter) owner;
                boolean isFiltered;
                ArrayList<UserInfo> arrayList = self.allItems;
                String searchString = charSequence.toString();
                if (searchString.isEmpty()) {
                    isFiltered = false;
                } else {
                    isFiltered = true;
                }
                ArrayList<UserInfo> result;
                if (!isFiltered) {
                    result = arrayList;
                } else {
                    ArrayList<UserInfo> filteredList = new ArrayList<>();
                    for (UserInfo item : arrayList) {
                        final String title = item.getNickName().toLowerCase();
                        if (title.contains(searchString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
            default: {
                // Same adapter type as kind 4, but the entries are device-detail objects, and the
                // nickname comes from their nested user info, which must be non-null.
                DeviceUserAdapter self = (DeviceUserAdapter) owner;
                boolean isFiltered;
                ArrayList arrayList = self.allUsers;
                String searchString = charSequence.toString();
                if (searchString.isEmpty()) {
                    isFiltered = false;
                } else {
                    isFiltered = true;
                }
                ArrayList result;
                if (!isFiltered) {
                    result = arrayList;
                } else {
                    ArrayList filteredList = new ArrayList<>();
                    for (Object o : arrayList) {
                        LovenseDeviceDetailsWithUserInfo item = (LovenseDeviceDetailsWithUserInfo) o;
                        final String title = item.getUserInfo().getNickName().toLowerCase();
                        if (title.contains(searchString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
        }
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        switch (kind) {
            case 0: {
                ProposedMatchAdapter self = (ProposedMatchAdapter) owner;
                // Kinds 0, 1 and 5 replace items, kinds 2 and 3 replace filteredItems, and kind 4
                // and the default replace filteredUsers.
                self.items = (ArrayList<UserInfo>) filterResults.values;
                // A full refresh is used because the new list can differ from the old one at any
                // position.
                self.notifyDataSetChanged();
                break;
            }
            case 1: {
                ProposedMatchAdapter self = (ProposedMatchAdapter) owner;
                self.items = (ArrayList<UserInfo>) filterResults.values;
                self.notifyDataSetChanged();
                break;
            }
            case 2: {
                MatchesAdapter self = (MatchesAdapter) owner;
                self.filteredItems = (ArrayList<UserInfo>) filterResults.values;
                self.notifyDataSetChanged();
                break;
            }
            case 3: {
                MyConnectionsAdapter self = (MyConnectionsAdapter) owner;
                self.filteredItems = (ArrayList<UserInfo>) filterResults.values;
                self.notifyDataSetChanged();
                break;
            }
            case 4: {
                DeviceUserAdapter self = (DeviceUserAdapter) owner;
                self.filteredUsers = (ArrayList) filterResults.values;
                self.notifyDataSetChanged();
                break;
            }
            case 5: {
                RejectedProposalsOfMeAdapter self = (RejectedProposalsOfMeAdapter) owner;
                self.items = (ArrayList<UserInfo>) filterResults.values;
                self.notifyDataSetChanged();
                break;
            }
            default: {
                DeviceUserAdapter self = (DeviceUserAdapter) owner;
                self.filteredUsers = (ArrayList) filterResults.values;
                self.notifyDataSetChanged();
            }
        }
    }
}
