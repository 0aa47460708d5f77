/*
 * Lists countries by name and dial code in a RecyclerView and narrows them by a text query. The
 * full list is copied once into countryList. getFilter builds each result from that copy and hands
 * it to setData, which replaces the shown data and redraws. A row tap passes the country at that
 * position in the shown list to the GenCallback set by setClickListener.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.GenCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.Country;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseViewHolder;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class CountryAdapter extends BaseRecyclerAdapter<Country> implements Filterable {

    public static final int ITEM_HEADER = 0;
    public static final int ITEM_DATA = 1;
    /**
     * This is separate from the FileActionCallback that BaseRecyclerAdapter keeps under the same
     * name, and the row click handler reads this one.
     */
    public GenCallback<Country> callback;
    public ArrayList<Country> countryList;

    public CountryAdapter(ArrayList<Country> countryList) {
        super(countryList);
        // super keeps the caller's list as data, which filtering replaces. This copy is what lets
        // an empty query bring back every country.
        this.countryList = new ArrayList<>(countryList.size());
        this.countryList.addAll(countryList);
    }

    @Override
    public BaseViewHolder createViewHolder(Context context, int viewType) {return new CountryHolder(inflateLayout(context, R.layout.item_country_picker));}

    public void setClickListener(GenCallback<Country> callback) {
        this.callback = callback;
    }



    @Override
    public Filter getFilter() {return new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String charString = charSequence.toString();
            ArrayList<Country> filteredList = new ArrayList<>();
            if (charString.isEmpty()) {
                filteredList.addAll(countryList);
            } else {
                for (Country row : countryList) {
                    // The name is compared without regard to case, while the dial code is compared
                    // as stored against the lowercased query. Query "in" keeps a country named
                    // "India", and "91" keeps one whose dial code text contains "91".
                    if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getDialCode().contains(charString.toLowerCase())) filteredList.add(row);
                }
            }
            FilterResults filterResults = new FilterResults();
            // data is left alone on the Filter's worker thread; setData in publishResults shows the
            // new list on the main thread.
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // performFiltering always builds a new list, so after the first filter data is no
            // longer the list passed to the constructor.
            setData((ArrayList<Country>) filterResults.values);}
    };
    }

    public class CountryHolder extends BaseViewHolder<Country> {

        @BindView(R.id.tvCountry)
        public TextView tvCountry;

        @BindView(R.id.tv_dailcode)
        public TextView tvDialCode;


        public CountryHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) try {
                        // data is the filtered list here, so the callback gets the country the
                        // user sees, not the one at that index of countryList.
                        callback.onCallback(data.get(getAdapterPosition()));
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                        Utils.toastShort(v.getContext(), "Something went wrong!!");
                    }
                }
            });
        }
        @Override
        public void bind(Country model) {
            // The animation started here is stopped by clearAnimation when the row leaves the
            // window.
            setScaleAnimation(tvCountry);
            tvCountry.setText(model.getName());
            tvDialCode.setText(model.getDialCode());
        }

        @Override
        public void clearAnimation() {
            tvCountry.clearAnimation();
        }

    }
}
