/*
 * Shows a list of KeywordInfo items in a RecyclerView, one row per item, with the keyword and the
 * values of getMyanswer, getAnswer and getMatch. Callers load data with addAll and may then
 * reorder the shared listKeywords with one of four sort methods, each of which refreshes the whole
 * list. onCreateViewHolder inflates a row and lets KeywordViewHolder bind its TextViews, and
 * onBindViewHolder writes the item at the requested position into them.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.KeywordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MatchingKeywordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Backing list shared by every method: getItemCount and onBindViewHolder read it, addAll
     * replaces its contents, and the sort methods reorder it in place.
     */
    public List<KeywordInfo> listKeywords = new ArrayList<>();

    public MatchingKeywordsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Orders rows by getMyanswer. Descending order swaps the comparator arguments, so values 3, 9,
     * 5 become 9, 5, 3, while ascending order gives 3, 5, 9. Collections.sort is stable, so rows
     * with equal scores keep their earlier relative order.
     */
    public void sortByMyMatchingScore(final boolean isHighToLow) {
        Collections.sort(listKeywords, new Comparator<KeywordInfo>() {
            @Override
            public int compare(KeywordInfo elementOne, KeywordInfo elementTwo) {
                if (isHighToLow) {
                    return Integer.compare(elementTwo.getMyanswer(), elementOne.getMyanswer());
                } else {
                    return Integer.compare(elementOne.getMyanswer(), elementTwo.getMyanswer());
                }
            }
        });
        // The sort can move items at any position, so every row is rebound rather than a single
        // range.
        notifyDataSetChanged();
    }

    public void sortByKeywordName(final boolean isAtoZ) {
        Collections.sort(listKeywords, new Comparator<KeywordInfo>() {
            @Override
            public int compare(KeywordInfo elementOne, KeywordInfo elementTwo) {
                if (isAtoZ) {
                    // String.compareTo compares UTF-16 code units, so the order is case-sensitive:
                    // "Zoo" sorts before "apple" when isAtoZ is true.
                    return elementOne.getKeyword().compareTo(elementTwo.getKeyword());
                } else {
                    return elementTwo.getKeyword().compareTo(elementOne.getKeyword());
                }
            }
        });
        notifyDataSetChanged();
    }

    public void sortByPartnerMatchingScore(final boolean isHighToLow) {
        Collections.sort(listKeywords, new Comparator<KeywordInfo>() {
            @Override
            public int compare(KeywordInfo elementOne, KeywordInfo elementTwo) {
                if (isHighToLow) {
                    return Integer.compare(elementTwo.getAnswer(), elementOne.getAnswer());
                } else {
                    return Integer.compare(elementOne.getAnswer(), elementTwo.getAnswer());
                }
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Follows the same pattern as the other score sorts, keyed on getMatch.
     */
    public void sortByAverageMatchingScore(final boolean isHighToLow) {
        Collections.sort(listKeywords, new Comparator<KeywordInfo>() {
            @Override
            public int compare(KeywordInfo elementOne, KeywordInfo elementTwo) {
                if (isHighToLow) {
                    return Integer.compare(elementTwo.getMatch(), elementOne.getMatch());
                } else {
                    return Integer.compare(elementOne.getMatch(), elementTwo.getMatch());
                }
            }
        });
        notifyDataSetChanged();
    }

    public void addAll(List<KeywordInfo> keywordInfoList) {

        try {
            // Clearing first makes this a full replacement. If keywordInfoList is null, addAll
            // throws after the clear, the exception is printed, and the adapter is left empty but
            // still notified.
            this.listKeywords.clear();

            this.listKeywords.addAll(keywordInfoList);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_matching_details, null, false);
        return new KeywordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        try {

            KeywordInfo keywordInfo = listKeywords.get(i);
            KeywordViewHolder keywordViewHolder = (KeywordViewHolder) viewHolder;

            // Concatenating with an empty string turns each int into its decimal text, so setText
            // receives a CharSequence instead of treating the int as a string-resource id.
            keywordViewHolder.tvKeywords.setText("" + keywordInfo.getKeyword());
            keywordViewHolder.tvAnswerMine.setText("" + keywordInfo.getMyanswer());
            keywordViewHolder.tvAnswerOpponent.setText("" + keywordInfo.getAnswer());
            keywordViewHolder.tvAnswerPercentage.setText("" + keywordInfo.getMatch());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listKeywords.size();
    }

    public static class KeywordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_keywords)
        public TextView tvKeywords;
        @BindView(R.id.tv_answer_mine)
        public TextView tvAnswerMine;
        @BindView(R.id.tv_answer_opponent)
        public TextView tvAnswerOpponent;
        @BindView(R.id.tv_answer_percentage)
        public TextView tvAnswerPercentage;

        public KeywordViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the four annotated fields through the generated KeywordViewHolder binding, so
            // they are non-null before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
