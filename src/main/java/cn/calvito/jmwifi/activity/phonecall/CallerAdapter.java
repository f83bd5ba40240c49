/*
 * RecyclerView adapter that shows one row for each PhoneCaller, followed by a single add row, and
 * sends row events to a CallerListener. View type 0 is a caller row for positions below the caller
 * count, and type 1 is the add row at the last position, so getItemCount is always the caller
 * count plus one. Click handling is split into small listener classes; these read the
 * package-private listener field and call back into it. The callers list is held by reference, so
 * the activity and this adapter work on one list.
 */
package cn.calvito.jmwifi.activity.phonecall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.PhoneCaller;
import cn.calvito.publicble.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class CallerAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PhoneCaller> callers;
    /**
     * Read once at construction; when true, each caller row shows a Wi-Fi or Bluetooth icon.
     */
    private final boolean showTypeIcon;


    /**
     * Package-private so the click listener classes can reach it; it is null until setListener is
     * called, and they check for that.
     */
    CallerListener listener;

    public CallerAdapter(Context context, List<PhoneCaller> callers) {
        this.context = context;
        this.callers = callers;
        showTypeIcon = MyApplication.getInstance().supportsWifiAndBle();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < callers.size()) {
            return 0;
        }
        return 1;
    }

    public ArrayList<Integer> getBleMeshAddresses(){
        ArrayList<Integer> meshAddresses = new ArrayList<>();
        for(PhoneCaller caller:callers){
            // Only non-Wi-Fi callers with a mesh address below 0xFF are collected; for example,
            // addresses 0x05 and 0x1FF yield just 5.
            if(!caller.isWifi() && caller.getMeshAddress() < 0xFF){
                meshAddresses.add(caller.getMeshAddress());
            }
        }
        return meshAddresses;
    }

    public String getMeshAddressHex(){
        StringBuffer sb = new StringBuffer();
        for(PhoneCaller caller:callers){
            // Each address becomes at least two lowercase hex digits: 5 gives "05" and 0x1A gives
            // "1a". Larger addresses give more digits, and no separator is added.
            String hexStr = Integer.toHexString(caller.getMeshAddress());
            if(hexStr.length() < 2){
                hexStr = "0" + hexStr;
            }
            sb.append(hexStr);
        }
        // With no callers the result is null, not an empty string.
        return sb.length()>0?sb.toString():null;
    }

    /**
     * Deletes from storage first, then from the list, then tells the view about the removal and
     * rebinds the rows below it with their new positions.
     */
    public void removeCaller(int position){
        callers.get(position).delete();
        callers.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public void setCallers(List<PhoneCaller> callers) {
        // Replaces the list reference and redraws every row.
        this.callers = callers;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null for any view type other than 0 or 1, though getItemViewType yields only
        // those two.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new CallerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_phone_remain, parent, false));
                break;
            case 1:
                holder = new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add, parent, false));
                break;
            default:
                break;
        }

        return holder;
    }

    public void setListener(CallerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return callers.size() + 1;
    }

    public void addCaller(PhoneCaller caller) {
        callers.add(caller);
        // The new caller sits at index size-1, just above the add row, which moves down one
        // position.
        notifyItemInserted(callers.size() - 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                CallerViewHolder callerViewHolder = (CallerViewHolder) holder;
                PhoneCaller caller = callers.get(position);
                // When false, the icon's visibility is left as the layout sets it.
                if (showTypeIcon) {
                    callerViewHolder.icon.setVisibility(View.VISIBLE);
                    callerViewHolder.icon.setImageResource(caller.isWifi() ? R.drawable.btn_wifilight_group_64px : R.drawable.btn_bluetooth_group_64px);
                }
                callerViewHolder.name.setText(caller.getDeviceName());
                callerViewHolder.mode.setText(caller.getModeName());
                callerViewHolder.stateCheck.setChecked(caller.isEnable());

                // New listeners are created on each bind with the bind-time position; the delete
                // button instead reads the holder's adapter position at click time.
                callerViewHolder.stateCheck.setOnClickListener(new ToggleStateClickListener(this,caller,position));


                callerViewHolder.deleteButton.setOnClickListener(new SwipeDeleteClickListener(this, callerViewHolder, holder));

                // One listener serves both the name text and the mode text.
                ItemClickListener itemClickListener= new ItemClickListener(this, position);
                callerViewHolder.name.setOnClickListener(itemClickListener);
                callerViewHolder.mode.setOnClickListener(itemClickListener);

                break;
            case 1:
                AddViewHolder addViewHolder = (AddViewHolder) holder;
                addViewHolder.title.setText(R.string.add_caller);
                addViewHolder.itemLayout.setOnClickListener(new AddClickListener(this));
                break;
            default:
                break;
        }
    }

    public interface CallerListener {

        void onItemClick(int position);

        void onAddClick();

        void onDeleteClick(int position);
    }

    class CallerViewHolder extends RecyclerView.ViewHolder {
        TextView name, mode;
        ImageView icon;
        CheckBox stateCheck;
        Button deleteButton;
        SwipeMenuLayout swipeLayout;

        public CallerViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.tv_caller_icon);
            name = view.findViewById(R.id.tv_caller_name);
            mode = view.findViewById(R.id.tv_caller_mode);
            stateCheck = view.findViewById(R.id.cb_caller_state);
            deleteButton = view.findViewById(R.id.btnDelete);
            swipeLayout = view.findViewById(R.id.smllayout_time_item);
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView title;

        public AddViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.llayout_item_device);
            title = view.findViewById(R.id.tv_group_name);
        }
    }
}
