package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

/** A one-line row of the country and city pickers (its text is R.id.tv_country). */
public abstract class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_country, parent, false));
    }

    public abstract void bindItem(int position, Object item);
}
