/*
 * Lets a user pick hostel wings, then floors, then rooms, then recipient roles, and send one typed
 * SMS to the phone numbers the server returns for that choice. Each level's checkbox list is
 * loaded by a request keyed on the comma-joined ids chosen one level up. Checking or unchecking a
 * wing or floor reloads the next level and resets some or all of the state below it. Role
 * checkboxes and room changes call loadUserCount, which refreshes the recipient count and three
 * cached phone lists. Submitting validates the choice, joins the cached numbers and posts them
 * with the message.
 */
package com.lorriro.hostel.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.adapters.SelectableAdapter;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.hostel.model.HostelMultipleFloorListModel;
import com.lorriro.hostel.model.HostelMultipleRoomListModel;
import com.lorriro.hostel.model.HostelSmsBalanceModel;
import com.lorriro.hostel.model.HostelUserCountForModel;
import com.lorriro.hostel.model.HostelWingListDataFile;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import app.databinding.SendSmsBaseBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * State lives in fields: the three option lists with their selected subsets, the role flags and
 * the phone caches filled by the count reply. Checkbox handlers and Retrofit callbacks run on the
 * main thread and change these fields directly, in place.
 */
public class HostelSendSmsActivity extends BaseActivity
{

    //Fields
    private ArrayList<HostelWingListDataFile.DataBean> wingList = new ArrayList<>();
    /**
     * Wings whose checkbox is ticked; rows read it to restore their check state when rebound, and
     * its ids feed the floor and count requests. Adds are guarded by contains, so an item is held
     * at most once.
     */
    private ArrayList<HostelWingListDataFile.DataBean> selectedWings = new ArrayList<>();
    /**
     * Floors returned for the current wing choice. This same list object is handed to
     * floorAdapter, and loads refill it in place before notifying the adapter.
     */
    private ArrayList<HostelMultipleFloorListModel.DataBean> floorList = new ArrayList<>();
    private ArrayList<HostelMultipleFloorListModel.DataBean> selectedFloors = new ArrayList<>();
    /**
     * Rooms for the selected floors, refilled in place by loadRoomList and shared with roomAdapter
     * the same way.
     */
    private ArrayList<HostelMultipleRoomListModel.DataBean> roomList = new ArrayList<>();
    private ArrayList<HostelMultipleRoomListModel.DataBean> selectedRooms = new ArrayList<>();
    /**
     * Per-role phone lists from the last successful count reply; collectRecipients reads them in
     * the order students, first parent, second parent.
     */
    private ArrayList<HostelUserCountForModel.DataBean.StudentPhoneBean> studentPhones = new ArrayList<>();
    private ArrayList<HostelUserCountForModel.DataBean.Parent1PhoneBean> parent1Phones = new ArrayList<>();
    private ArrayList<HostelUserCountForModel.DataBean.Parent2PhoneBean> parent2Phones = new ArrayList<>();
    /**
     * All three adapters are created in the setup methods before any request starts; handlers and
     * load callbacks then call notifyDataSetChanged on them.
     */
    private SelectableAdapter wingAdapter;
    private SelectableAdapter roomAdapter;
    private SelectableAdapter floorAdapter;
    private SendSmsBaseBinding binding;
    /**
     * Overwritten in initialize from the intent's "hostelId" extra and sent with the balance, wing
     * and send requests.
     */
    private String hostelId = "";
    /**
     * Each flag is 0 or 1 and goes into the count request as that digit string; selection changes
     * reset all three to 0 together with their checkboxes.
     */
    private int studentFlag = 0, parent1Flag = 0, parent2Flag = 0;
    /**
     * Starts at 2, which neither styled branch of showResultDialog matches; sendSms sets 1 on
     * success and 0 otherwise before opening the dialog.
     */
    private int sendStatus = 2;
    /**
     * Input type of the message field captured at startup, put back when the quit dialog is
     * cancelled after the home button set the field to TYPE_NULL.
     */
    private int messageInputType;

    /**
     * Comma-separated phone numbers built by collectRecipients and sent as the "data" parameter;
     * selection resets empty it.
     */
    String messageData = "";

    //Arrays
    ArrayList<String> phoneNumbers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding must exist before initialize, which reaches every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hostel_send_sms);
        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.sendsms));
        initialize();
    }

    /**
     * Hides the floor expand layout and lets both the floor toggle icon and the floor label open
     * or close it through toggleWingSection.
     */
    private void setupWingSection() {
        // Set up the initial state
        binding.floorExpandLayout.setVisibility(View.GONE);

        // Add click listener to the toggle icon
        binding.floorToggle.setOnClickListener(v -> {
            toggleWingSection(binding.floorToggle);
        });

        // Add click listener to the toggle text
        binding.floorListText.setOnClickListener(v -> {
            toggleWingSection(binding.floorToggle);
        });
    }

    /**
     * Same pattern for the room expand layout, driven by the room toggle icon and label through
     * toggleFloorSection.
     */
    private void setupFloorSection() {
        // Set up the initial state
        binding.roomExpandLayout.setVisibility(View.GONE);

        // Add click listener to the toggle icon
        binding.roomToggle.setOnClickListener(v -> {
            toggleFloorSection(binding.roomToggle);
        });

        // Add click listener to the toggle text
        binding.roomListText.setOnClickListener(v -> {
            toggleFloorSection(binding.roomToggle);
        });
    }
    /**
     * Same pattern for the wing expand layout, driven by the wing toggle icon and label through
     * toggleRoomSection.
     */
    private void setupRoomSection() {
        // Set up the initial state
        binding.wingExpandLayout.setVisibility(View.GONE);

        // Add click listener to the toggle icon
        binding.wingToggle.setOnClickListener(v -> {
            toggleRoomSection(binding.wingToggle);
        });

        // Add click listener to the toggle text
        binding.wingListText.setOnClickListener(v -> {
            toggleRoomSection(binding.wingToggle);
        });
    }
    /**
     * Order matters: the expand sections collapse first, then all three adapters are built, and
     * only then do the wing list and SMS balance requests start, so their callbacks find the
     * adapters ready.
     */
    private void initialize()
    {
        // The launching intent must carry extras; Bundle.getString returns null when the
        // "hostelId" key is missing, and that null is what the requests would then send.
        hostelId=getIntent().getExtras().getString("hostelId");
        // Saved before anything changes the field, so the cancel branch of onBackPressed can
        // restore it.
        messageInputType = binding.messageEdit.getInputType();
        setupRoomSection();
        setupWingSection();
        setupFloorSection();
        setupWingList();
        setupFloorList();
        setupRoomList();
        loadWingList();
        loadSmsBalance();

        // Only onTextChanged does work; it receives the whole current text, so the counter is
        // recomputed from the full length on every edit.
        binding.messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String countText = "";
                // The counter shows "length / 1" up to 160 characters. Past that it shows 160 minus
                // the length mod 160, then length / 160 + 1. For 200 characters that gives "120 /
                // 2".
                if(s.length() <= 160)
                {
                    // For 45 characters this shows "45 / 1"; exactly 160 still counts as one part.
                    countText = s.length() + " / 1";
                }
                else
                {
                    countText = String.format("%d / %d", 160-s.length() % 160, s.length() /160 + 1);
                }
                binding.wordCountText.setText(countText);
            }



            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The button only validates; sending starts later in collectRecipients once every check
        // passes.
        binding.submitButton.setOnClickListener(v ->
                validateInput());
        // Each role checkbox sets its flag from the new checked state and asks for counts again,
        // so the phone lists follow the flags once the reply arrives. Unchecking also requests, so
        // that role's numbers can drop out.
        binding.elementSendStudentCheck.setOnClickListener(v ->
        {
            if (binding.elementSendStudentCheck.isChecked())
            {
                studentFlag = 1;
                loadUserCount();
            } else
            {
                studentFlag = 0;
                loadUserCount();
            }
        });
        // The first-parent role works the same way through parent1Flag.
        binding.elementSendParentCheck.setOnClickListener(v ->
        {
            if (binding.elementSendParentCheck.isChecked())
            {
                parent1Flag = 1;
                loadUserCount();
            } else
            {
                parent1Flag = 0;
                loadUserCount();

            }
        });
        // The second-parent role works the same way through parent2Flag.
        binding.elementSendParent2Check.setOnClickListener(v ->
        {
            if (binding.elementSendParent2Check.isChecked())
            {
                parent2Flag = 1;
                loadUserCount();
            } else
            {
                parent2Flag = 0;
                loadUserCount();
            }
        });
    }


    /**
     * onItemClicked is used as the row bind step: it labels the checkbox, restores its state from
     * selectedWings and installs a fresh listener tied to that row's item.
     */
    private void setupWingList()
    {
        // Initialize the custom adapter
        wingAdapter = new SelectableAdapter<HostelWingListDataFile.DataBean>(mContext, wingList, new SelectableAdapter.ItemClickListener<HostelWingListDataFile.DataBean>()
        {
            @Override
            public void onItemClicked(SelectableAdapter.SelectableHolder<HostelWingListDataFile.DataBean> holder,
                                      HostelWingListDataFile.DataBean item, int position)
            {
                // Bind your custom layout's views here
                holder.checkBox.setText(item.getWing_name());

                // Prevent listener recycling issues
                holder.checkBox.setOnCheckedChangeListener(null);

                // Restore check state based on selected list
                if (selectedWings.contains(item))
                {
                    holder.checkBox.setChecked(true);
                } else
                {
                    holder.checkBox.setChecked(false);
                }
                // Installed only after the state is restored, so the setChecked calls above cannot
                // fire a listener left over from the row's previous item.
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        // Checking a wing changes which floors exist, so floors are reloaded and
                        // every floor, room, role and phone choice is dropped. The reply is
                        // delivered later on the main thread, so the floorList.clear below runs
                        // before the new floors are added.
                        if (isChecked)
                        {
                            if (!selectedWings.contains(item))
                            {
                                selectedWings.add(item);
                            }
                            loadFloorList();
                            binding.floorListText.setText(R.string.select_hostel_floor);
                            binding.roomListText.setText(R.string.select_hostel_room);
                            binding.selectAllFloorCheck.setChecked(false);
                            binding.selectAllRoomCheck.setChecked(false);
                            // setChecked on the role boxes does not fire their click listeners, so
                            // these resets send no count request.
                            studentFlag = 0;
                            parent1Flag = 0;
                            parent2Flag = 0;
                            binding.elementSendStudentCheck.setChecked(false);
                            binding.elementSendParentCheck.setChecked(false);
                            binding.elementSendParent2Check.setChecked(false);
                            messageData = "";
                            // Phone caches and the joined string are emptied so a later submit
                            // cannot send to numbers from the old selection.
                            phoneNumbers.clear();
                            parent1Phones.clear();
                            parent2Phones.clear();
                            studentPhones.clear();
                            floorList.clear();
                            roomList.clear();
                            selectedFloors.clear();
                            selectedRooms.clear();
                            // The adapters are notified so the emptied floor and room lists show
                            // no rows at once.
                            floorAdapter.notifyDataSetChanged();
                            roomAdapter.notifyDataSetChanged();
                        } else
                        {
                            // Unchecking a wing also hides the send section, since no room choice
                            // survives the reset that follows.
                            if (selectedWings.contains(item))
                            {
                                selectedWings.remove(item);
                            }
                            binding.sendSmsText.setVisibility(View.GONE);
                            binding.sendSmsCard.setVisibility(View.GONE);
                            // Floors are reloaded for the wings still ticked; with none left, the
                            // id string is built from an empty set.
                            loadFloorList();
                            binding.floorListText.setText(R.string.select_hostel_floor);
                            binding.roomListText.setText(R.string.select_hostel_room);
                            binding.selectAllFloorCheck.setChecked(false);
                            binding.selectAllRoomCheck.setChecked(false);
                            studentFlag = 0;
                            parent1Flag = 0;
                            parent2Flag = 0;
                            binding.elementSendStudentCheck.setChecked(false);
                            binding.elementSendParentCheck.setChecked(false);
                            binding.elementSendParent2Check.setChecked(false);
                            messageData = "";
                            phoneNumbers.clear();
                            parent1Phones.clear();
                            parent2Phones.clear();
                            studentPhones.clear();
                            floorList.clear();
                            roomList.clear();
                            selectedFloors.clear();
                            selectedRooms.clear();
                        }
                        // Select-all mirrors whether every loaded wing is ticked; with no wings
                        // loaded and none ticked, 0 == 0 checks it.
                        binding.selectAllWingCheck.setChecked(selectedWings.size() == wingList.size());
                        // The label shows the selected names comma-joined in HashSet order, or the
                        // prompt when none are selected.
                        binding.wingListText.setText(getSelectedWingNames().isEmpty() ? getResources().getString(R.string.select_hostel_wing) : getSelectedWingNames());

                    }
                });
            }
        });

        // Set up RecyclerView
        binding.wingRecycler.setLayoutManager(new LinearLayoutManager(this));
        // wingList is still empty here; loadWingList fills it and notifies the adapter later.
        binding.wingRecycler.setAdapter(wingAdapter);
        binding.wingRecycler.setItemAnimator(new DefaultItemAnimator());

        // Refresh data
        wingAdapter.notifyDataSetChanged();

        // Fix scrolling behavior
        binding.wingRecycler.setNestedScrollingEnabled(false);

        // Handle "Select All" checkbox
        binding.selectAllWingCheck.setOnClickListener(v ->
        {
            // Select-all rebuilds the selection from scratch and then rebinds every row. Rows
            // detach their listener before setChecked, so per-row handlers stay silent and the
            // floor reload happens once here.
            selectedWings.clear();
            if (binding.selectAllWingCheck.isChecked())
            {
                selectedWings.addAll(wingList);
                loadFloorList();

            } else
            {
                // Clearing all wings drops floors, rooms, role choices and phone caches, and hides
                // the send section.
                floorList.clear();
                roomList.clear();
                binding.sendSmsText.setVisibility(View.GONE);
                binding.sendSmsCard.setVisibility(View.GONE);
                binding.floorListText.setText(R.string.select_hostel_floor);
                binding.roomListText.setText(R.string.select_hostel_room);
                binding.selectAllFloorCheck.setChecked(false);
                binding.selectAllRoomCheck.setChecked(false);
                studentFlag = 0;
                parent1Flag = 0;
                parent2Flag = 0;
                binding.elementSendStudentCheck.setChecked(false);
                binding.elementSendParentCheck.setChecked(false);
                binding.elementSendParent2Check.setChecked(false);
                messageData = "";
                phoneNumbers.clear();
                parent1Phones.clear();
                parent2Phones.clear();
                studentPhones.clear();
            }
            // Rebinding makes every row's checkbox match the new selectedWings contents.
            wingAdapter.notifyDataSetChanged();
            binding.wingListText.setText(getSelectedWingNames().isEmpty() ? getResources().getString(R.string.select_hostel_wing) : getSelectedWingNames());
        });
    }
    /**
     * Mirrors the wing list one level down: floor rows restore their state from selectedFloors,
     * and changes reload rooms for the selected floor ids.
     */
    private void setupFloorList()
    {
        // Initialize the custom adapter
        floorAdapter = new SelectableAdapter<HostelMultipleFloorListModel.DataBean>(mContext, floorList, new SelectableAdapter.ItemClickListener<HostelMultipleFloorListModel.DataBean>()
        {
            @Override
            public void onItemClicked(SelectableAdapter.SelectableHolder<HostelMultipleFloorListModel.DataBean> holder,
                                      HostelMultipleFloorListModel.DataBean item, int position)
            {
                // Bind your custom layout's views here
                holder.checkBox.setText(item.getFloor_name());

                // Prevent listener recycling issues
                holder.checkBox.setOnCheckedChangeListener(null);

                // Restore check state based on selected list
                if (selectedFloors.contains(item))
                {
                    holder.checkBox.setChecked(true);
                } else
                {
                    holder.checkBox.setChecked(false);
                }
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        // Checking a floor only adds it and reloads rooms; the current room
                        // choice, role flags and phone caches are kept.
                        if (isChecked)
                        {
                            if (!selectedFloors.contains(item))
                            {
                                selectedFloors.add(item);
                            }
                            loadRoomList();
                        } else
                        {
                            // Unchecking a floor hides the send section and drops every room, role
                            // flag and cached number, then reloads rooms for the floors still
                            // ticked.
                            if (selectedFloors.contains(item))
                            {
                                selectedFloors.remove(item);
                            }
                            binding.sendSmsText.setVisibility(View.GONE);
                            binding.sendSmsCard.setVisibility(View.GONE);
                            loadRoomList();
                            binding.roomListText.setText(R.string.select_hostel_room);
                            binding.selectAllRoomCheck.setChecked(false);
                            studentFlag = 0;
                            parent1Flag = 0;
                            parent2Flag = 0;
                            binding.elementSendStudentCheck.setChecked(false);
                            binding.elementSendParentCheck.setChecked(false);
                            binding.elementSendParent2Check.setChecked(false);
                            messageData = "";
                            phoneNumbers.clear();
                            parent1Phones.clear();
                            parent2Phones.clear();
                            studentPhones.clear();
                            // roomList is cleared after loadRoomList is enqueued; the reply comes
                            // later on the main thread, so the new rooms still land in the list.
                            roomList.clear();
                            selectedRooms.clear();
                        }
                        // Same select-all rule as for wings: ticked only when the selected and
                        // loaded counts match.
                        binding.selectAllFloorCheck.setChecked(selectedFloors.size() == floorList.size());
                        binding.floorListText.setText(getSelectedFloorNames().isEmpty() ? getResources().getString(R.string.select_hostel_floor) : getSelectedFloorNames());

                    }
                });
            }
        });

        // Set up RecyclerView
        binding.floorRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.floorRecycler.setAdapter(floorAdapter);
        binding.floorRecycler.setItemAnimator(new DefaultItemAnimator());

        // Refresh data
        floorAdapter.notifyDataSetChanged();

        // Fix scrolling behavior
        binding.floorRecycler.setNestedScrollingEnabled(false);

        // Handle "Select All" checkbox
        binding.selectAllFloorCheck.setOnClickListener(v ->
        {
            // Selection is cleared first, so ticking select-all cannot add a floor twice.
            selectedFloors.clear();
            if (binding.selectAllFloorCheck.isChecked())
            {
                selectedFloors.addAll(floorList);
                loadRoomList();
            } else {
                // Clearing all floors empties rooms and resets the role flags, role boxes and
                // phone caches.
                roomList.clear();
                binding.roomListText.setText(R.string.select_hostel_room);
                binding.selectAllRoomCheck.setChecked(false);
                studentFlag = 0;
                parent1Flag = 0;
                parent2Flag = 0;
                binding.elementSendStudentCheck.setChecked(false);
                binding.elementSendParentCheck.setChecked(false);
                binding.elementSendParent2Check.setChecked(false);
                messageData = "";
                phoneNumbers.clear();
                parent1Phones.clear();
                parent2Phones.clear();
                studentPhones.clear();
            }
            floorAdapter.notifyDataSetChanged();
            binding.floorListText.setText(getSelectedFloorNames().isEmpty() ? getResources().getString(R.string.select_hostel_floor) : getSelectedFloorNames());
        });
    }
    /**
     * Rooms are the last level: any room change re-requests counts, because the recipient set
     * depends on the room ids.
     */
    private void setupRoomList()
    {
        // Initialize the custom adapter
        roomAdapter = new SelectableAdapter<HostelMultipleRoomListModel.DataBean>(mContext, roomList, new SelectableAdapter.ItemClickListener<HostelMultipleRoomListModel.DataBean>()
        {
            @Override
            public void onItemClicked(SelectableAdapter.SelectableHolder<HostelMultipleRoomListModel.DataBean> holder,
                                      HostelMultipleRoomListModel.DataBean item, int position)
            {

                // Bind your custom layout's views here
                holder.checkBox.setText(item.getRoom_name());
                // Prevent listener recycling issues
                holder.checkBox.setOnCheckedChangeListener(null);

                // Restore check state based on selected list
                if (selectedRooms.contains(item))
                {
                    holder.checkBox.setChecked(true);
                } else
                {
                    holder.checkBox.setChecked(false);
                }
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking a room shows the send section and keeps the current role flags,
                        // so the count reply covers the roles already ticked.
                        if (isChecked)
                        {
                            if (!selectedRooms.contains(item))
                            {
                                selectedRooms.add(item);
                            }
                            binding.sendSmsText.setVisibility(View.VISIBLE);
                            binding.sendSmsCard.setVisibility(View.VISIBLE);
                            loadUserCount();
                        } else
                        {
                            if (selectedRooms.contains(item))
                            {
                                selectedRooms.remove(item);
                            }
                            // Unchecking a room resets every role flag first, so the count request
                            // that follows goes out with all flags at 0.
                            studentFlag = 0;
                            parent1Flag = 0;
                            parent2Flag = 0;
                            binding.elementSendStudentCheck.setChecked(false);
                            binding.elementSendParentCheck.setChecked(false);
                            binding.elementSendParent2Check.setChecked(false);
                            messageData = "";
                            phoneNumbers.clear();
                            parent1Phones.clear();
                            parent2Phones.clear();
                            studentPhones.clear();
                            loadUserCount();
                        }
                        // Same select-all rule: ticked only when every loaded room is selected.
                        binding.selectAllRoomCheck.setChecked(selectedRooms.size() == roomList.size());
                        binding.roomListText.setText(getSelectedRoomNames().isEmpty() ? getResources().getString(R.string.select_hostel_room) : getSelectedRoomNames());

                    }
                });
            }
        });
        // Set up RecyclerView
        binding.roomRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.roomRecycler.setAdapter(roomAdapter);
        binding.roomRecycler.setItemAnimator(new DefaultItemAnimator());

        // Refresh data
        roomAdapter.notifyDataSetChanged();

        // Fix scrolling behavior
        binding.roomRecycler.setNestedScrollingEnabled(false);

        // Handle "Select All" checkbox
        binding.selectAllRoomCheck.setOnClickListener(v ->
        {
            // Selection is cleared first so select-all never holds a room twice.
            selectedRooms.clear();
            if (binding.selectAllRoomCheck.isChecked())
            {
                // Select-all on rooms shows the send card and asks the server for counts again
                // with the current role flags.
                selectedRooms.addAll(roomList);
                loadUserCount();
                binding.sendSmsText.setVisibility(View.VISIBLE);
                binding.sendSmsCard.setVisibility(View.VISIBLE);
            } else
            {
                // Clearing all rooms hides the send section and resets roles and phone caches; no
                // count request is sent.
                binding.sendSmsText.setVisibility(View.GONE);
                binding.sendSmsCard.setVisibility(View.GONE);
                studentFlag = 0;
                parent1Flag = 0;
                parent2Flag = 0;
                binding.elementSendStudentCheck.setChecked(false);
                binding.elementSendParentCheck.setChecked(false);
                binding.elementSendParent2Check.setChecked(false);
                messageData = "";
                phoneNumbers.clear();
                parent1Phones.clear();
                parent2Phones.clear();
                studentPhones.clear();
            }
            roomAdapter.notifyDataSetChanged();
            binding.roomListText.setText(getSelectedRoomNames().isEmpty() ? getResources().getString(R.string.select_hostel_room) : getSelectedRoomNames());

        });
    }
    /**
     * Posted to the scroll view's queue so it runs after pending layout, when the expanded view's
     * bottom is known; it scrolls to x 500 and y at that bottom edge.
     */
    public static void scrollToView(final NestedScrollView scroll, final View view)
    {
        scroll.post(new Runnable()
        {
            @Override
            public void run()
            {
                scroll.scrollTo(500, view.getBottom());
            }
        });
    }
    /**
     * Builds the comma-joined id string sent to the server. Ids go into a HashSet, which drops
     * duplicates and has no fixed order; the set's "[3, 7]" form loses its brackets before
     * AppUtils.removeWhitespace. No selection gives "[]", which becomes an empty string before
     * that call.
     */
    private String getSelectedFloorIds()
    {
        Set<String> set = new HashSet<>();
        for (HostelMultipleFloorListModel.DataBean d : selectedFloors)
        {
            set.add(String.valueOf(d.getId()));
        }
        return AppUtils.removeWhitespace(set.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Same joining for display names; two floors with the same name appear once.
     */
    private String getSelectedFloorNames()
    {
        Set<String> set = new HashSet<>();

        for (HostelMultipleFloorListModel.DataBean d : selectedFloors)
        {
            set.add(String.valueOf(d.getFloor_name()));
        }
        return AppUtils.removeWhitespace(set.toString().replace("[", "").replace("]", ""));
    }
    /**
     * Room ids joined the same way, used by the count request and validateInput.
     */
    private String getSelectedRoomIds()
    {
        Set<String> set = new HashSet<>();
        for (HostelMultipleRoomListModel.DataBean d : selectedRooms)
        {
            set.add(String.valueOf(d.getId()));
        }
        return AppUtils.removeWhitespace(set.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Room names joined the same way for the room label.
     */
    private String getSelectedRoomNames()
    {
        Set<String> set = new HashSet<>();

        for (HostelMultipleRoomListModel.DataBean d : selectedRooms)
        {
            set.add(String.valueOf(d.getRoom_name()));
        }
        return AppUtils.removeWhitespace(set.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Wing ids joined the same way for the floor and count requests and validateInput.
     */
    private String getSelectedWingIds()
    {
        Set<String> set = new HashSet<>();
        for (HostelWingListDataFile.DataBean d : selectedWings)
        {
            set.add(String.valueOf(d.getId()));
        }
        return AppUtils.removeWhitespace(set.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Wing names joined the same way for the wing label.
     */
    private String getSelectedWingNames()
    {
        Set<String> set = new HashSet<>();

        for (HostelWingListDataFile.DataBean d : selectedWings)
        {
            set.add(String.valueOf(d.getWing_name()));
        }
        return AppUtils.removeWhitespace(set.toString().replace("[", "").replace("]", ""));
    }
    /**
     * Styles the warning layout by sendStatus: 1 gives a green background and button, a message
     * icon and the success title; 0 gives red with the SMS warning title; any other value keeps
     * the layout's own look.
     */
    private void showResultDialog(String message)
    {

        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        dialog.setCancelable(true);

        // The size is copied from the dialog window now but applied only after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView tv_title = (TextView) dialog.findViewById(R.id.title);
        TextView tv_content = (TextView) dialog.findViewById(R.id.content);
        LinearLayout iconBG = (LinearLayout) dialog.findViewById(R.id.iconBG);
        ImageView icon = (ImageView) dialog.findViewById(R.id.icon);
        AppCompatButton bt_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);

        if(sendStatus == 1)
        {
            iconBG.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            bt_close.setBackgroundResource(R.drawable.btn_rounded_green);
            icon.setImageResource(R.drawable.ic_message);
            tv_title.setText(getResources().getString(R.string.success));
        }
        else if(sendStatus == 0)
        {
            iconBG.setBackgroundColor(getResources().getColor(R.color.red_300));
            bt_close.setBackgroundResource(R.drawable.btn_rounded_red);
            icon.setImageResource(R.drawable.faculty_already_register);
            tv_title.setText(getResources().getString(R.string.hostel_warning_sms));
        }

        tv_content.setText(message);

        // Closing the dialog also ends the activity, whatever the send result was.
        dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
        // Applied after show() so the wrap-content size replaces the window's default.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Expands or collapses the floor layout by toggleArrow's result; after expanding it scrolls
     * floorScrollView to the layout's bottom.
     */
    private void toggleWingSection(View v) {
        if (toggleArrow(v)) {
            // Expand the section
            ViewAnimation.expand(binding.floorExpandLayout, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(binding.floorScrollView, binding.floorExpandLayout);
                }
            });
        } else {
            // Collapse the section
            ViewAnimation.collapse(binding.floorExpandLayout);
        }
    }
    /**
     * Same for the room layout, scrolling wingScrollView after it expands.
     */
    private void toggleFloorSection(View v) {
        if (toggleArrow(v)) {
            // Expand the section
            ViewAnimation.expand(binding.roomExpandLayout, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(binding.wingScrollView, binding.roomExpandLayout);
                }
            });
        } else {
            // Collapse the section
            ViewAnimation.collapse(binding.roomExpandLayout);
        }
    }
    /**
     * Same for the wing layout, scrolling roomScrollView after it expands.
     */
    private void toggleRoomSection(View v) {
        if (toggleArrow(v)) {
            // Expand the section
            ViewAnimation.expand(binding.wingExpandLayout, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(binding.roomScrollView, binding.wingExpandLayout);
                }
            });
        } else {
            // Collapse the section
            ViewAnimation.collapse(binding.wingExpandLayout);
        }
    }
    /**
     * Joins the cached phone lists in the order students, first parent, second parent. For student
     * 111 and first parent 222, phoneNumbers prints "[111, 222]" and messageData becomes "111,
     * 222", the space kept. When every list is empty the string is empty and only a toast is
     * shown.
     */
    private void collectRecipients()
    {
        // Rebuilt from scratch so a second submit does not append the same numbers again.
        phoneNumbers.clear();
        if (studentPhones.size() > 0)
        {
            for (int u = 0; u < studentPhones.size(); u++)
            {
                phoneNumbers.add(String.valueOf(studentPhones.get(u).getPhone()));
            }
        }

        if (parent1Phones.size() > 0)
        {
            for (int i = 0; i < parent1Phones.size(); i++)
            {
                phoneNumbers.add(String.valueOf(parent1Phones.get(i).getPhone()));
            }
        }

        if (parent2Phones.size() > 0)
        {
            for (int j = 0; j < parent2Phones.size(); j++)
            {
                phoneNumbers.add(String.valueOf(parent2Phones.get(j).getPhone()));
            }
        }
        messageData = phoneNumbers.toString();
        messageData = messageData.replace("[", "");
        messageData = messageData.replace("]", "");
        if (messageData.isEmpty())
        {
            Toast.makeText(mContext, R.string.please_select_atleast_one_role, Toast.LENGTH_SHORT).show();
        } else
        {
            sendSms();
        }
    }
    /**
     * Fetches the hostel's remaining SMS count once at startup. With no network it returns without
     * showing progress; a reply with no body only hides the progress dialog.
     */
    private void loadSmsBalance() {

        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id",hostelId);

        Call<HostelSmsBalanceModel> call = ApiClient.getApiInterface().getHostelSmsBalance(params);
        call.enqueue(new retrofit2.Callback<HostelSmsBalanceModel>() {
            @Override
            public void onResponse(Call<HostelSmsBalanceModel> call, Response<HostelSmsBalanceModel> response) {

                hideProgressDialog();
                if (response.body() == null)
                    return;

                HostelSmsBalanceModel result = response.body();

                // Status 1 shows remaining_sms; any other status shows the server's message in a
                // toast.
                if (result.getStatus() == 1) {
                    binding.userSmsBalanceText.setText(String.valueOf(result.getData().getRemaining_sms()));
                } else {
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HostelSmsBalanceModel> call, Throwable t) {
                hideProgressDialog();

                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Requests floors for all selected wing ids in one call.
     */
    private void loadFloorList() {

        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("wing_id",getSelectedWingIds());

        Call<HostelMultipleFloorListModel> call = ApiClient.getApiInterface().getHostelMultipleFloorList(params);
        call.enqueue(new retrofit2.Callback<HostelMultipleFloorListModel>() {
            @Override
            public void onResponse(Call<HostelMultipleFloorListModel> call, Response<HostelMultipleFloorListModel> response) {

                hideProgressDialog();
                if (response.body() == null)
                    return;

                HostelMultipleFloorListModel result = response.body();

                // This endpoint marks a filled reply with status 0: a non-empty list replaces
                // floorList, an empty one clears it.
                if (result.getStatus() == 0) {
                    if (result.getData().size() > 0) {
                        floorList.clear();
                        floorList.addAll(result.getData());
                        binding.floorRecycler.setAdapter(floorAdapter);
                        floorAdapter.notifyDataSetChanged();
                    } else {
                        floorList.clear();
                        floorAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Any other status is handled as having no usable wing: floors and rooms are
                    // emptied, labels and both select-all boxes reset, and a toast asks for a
                    // wing.
                    floorList.clear();
                    floorAdapter.notifyDataSetChanged();
                    binding.floorListText.setText(R.string.select_hostel_floor);
                    binding.roomListText.setText(R.string.select_hostel_room);
                    Toast.makeText(mContext, R.string.plz_select_atleast_one_wing, Toast.LENGTH_SHORT).show();
                    roomList.clear();
                    roomAdapter.notifyDataSetChanged();
                    binding.selectAllFloorCheck.setChecked(false);
                    binding.selectAllRoomCheck.setChecked(false);
                }
            }

            @Override
            public void onFailure(Call<HostelMultipleFloorListModel> call, Throwable t) {
                hideProgressDialog();

                AppUtils.handleError(t);
            }
        });
    }
    /**
     * Requests rooms for all selected floor ids; status 0 is again the filled case.
     */
    private void loadRoomList() {

        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("floor_id",getSelectedFloorIds());
        Call<HostelMultipleRoomListModel> call = ApiClient.getApiInterface().getHostelMultipleRoomList(params);
        call.enqueue(new retrofit2.Callback<HostelMultipleRoomListModel>() {
            @Override
            public void onResponse(Call<HostelMultipleRoomListModel> call, Response<HostelMultipleRoomListModel> response) {

                hideProgressDialog();
                if (response.body() == null)
                    return;

                HostelMultipleRoomListModel result = response.body();

                if (result.getStatus() == 0) {
                    if (result.getData().size() > 0) {
                        roomList.clear();
                        roomList.addAll(result.getData());
                        binding.roomRecycler.setAdapter(roomAdapter);
                        roomAdapter.notifyDataSetChanged();
                    } else {
                        // An empty reply also resets the room label to its prompt.
                        roomList.clear();
                        roomAdapter.notifyDataSetChanged();
                        binding.roomListText.setText(R.string.select_hostel_room);
                    }

                } else {
                    // Any other status empties rooms, resets the label and asks for a floor.
                    roomList.clear();
                    roomAdapter.notifyDataSetChanged();
                    binding.roomListText.setText(R.string.select_hostel_room);
                    Toast.makeText(mContext, R.string.plz_select_atleast_one_floor, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HostelMultipleRoomListModel> call, Throwable t) {
                hideProgressDialog();

                AppUtils.handleError(t);
            }
        });
    }
    /**
     * Posts the hostel id, the message text as typed, the joined numbers from messageData and the
     * session's institute user id.
     */
    private void sendSms() {

        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id",hostelId);
        params.put("msg", String.valueOf(binding.messageEdit.getText()));
        params.put("data", messageData);
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());

        Call<GenericAPIResponse> call = ApiClient.getApiInterface().getSendSmsToHostel(params);
        call.enqueue(new retrofit2.Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {

                hideProgressDialog();
                if (response.body() == null)
                    return;

                GenericAPIResponse result = response.body();

                // sendStatus is set before showResultDialog because the dialog reads it to choose
                // its styling.
                if (result.getStatus() == 1) {
                    sendStatus = 1;
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                    showResultDialog(response.body().getMsg());
                } else {
                    sendStatus = 0;
                    showResultDialog(response.body().getMsg());
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();

                AppUtils.handleError(t);
            }
        });
    }
    /**
     * Runs once from initialize. Only status 1 with at least one wing changes the list; an empty
     * or failed reply leaves it empty and shows nothing.
     */
    private void loadWingList() {

        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id",hostelId);

        Call<HostelWingListDataFile> call = ApiClient.getApiInterface().getHostelWingList(params);
        call.enqueue(new retrofit2.Callback<HostelWingListDataFile>() {
            @Override
            public void onResponse(Call<HostelWingListDataFile> call, Response<HostelWingListDataFile> response) {

                hideProgressDialog();
                if (response.body() == null)
                    return;

                HostelWingListDataFile result = response.body();

                if (result.getStatus() == 1) {
                    if (result.getData().size() > 0) {
                        wingList.clear();
                        wingList.addAll(result.getData());
                        binding.wingRecycler.setAdapter(wingAdapter);
                        wingAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<HostelWingListDataFile> call, Throwable t) {
                hideProgressDialog();

                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Sends the wing, floor and room id strings and the three role flags as "0" or "1". Several
     * requests can be in flight, and Retrofit does not order their replies, so whichever
     * successful reply arrives last sets the count and phone lists.
     */
    private void loadUserCount() {

        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("wing_id",getSelectedWingIds());
        params.put("floor_id",getSelectedFloorIds());
        params.put("room_id",getSelectedRoomIds());
        params.put("student",String.valueOf(studentFlag));
        params.put("parent1",String.valueOf(parent1Flag));
        params.put("parent2",String.valueOf(parent2Flag));

        Call<HostelUserCountForModel> call = ApiClient.getApiInterface().getUserCountOfSmsHostel(params);
        call.enqueue(new retrofit2.Callback<HostelUserCountForModel>() {
            @Override
            public void onResponse(Call<HostelUserCountForModel> call, Response<HostelUserCountForModel> response) {

                hideProgressDialog();
                if (response.body() == null)
                    return;

                HostelUserCountForModel result = response.body();

                if (result.getStatus() == 1) {
                    // The shown count is the server's user_count, not the sum of the phone list
                    // sizes.
                    binding.smsUserCountText.setText(String.valueOf(result.getUser_count()));
                    // Each phone list is replaced by the reply's list for that role, even when
                    // that list is empty.
                    studentPhones.clear();
                    studentPhones.addAll(result.getData().getStudent_phone());

                    parent1Phones.clear();
                    parent1Phones.addAll(result.getData().getParent1_phone());

                    parent2Phones.clear();
                    parent2Phones.addAll(result.getData().getParent2_phone());
                }
            }

            @Override
            public void onFailure(Call<HostelUserCountForModel> call, Throwable t) {
                hideProgressDialog();

                AppUtils.handleError(t);
            }
        });
    }
    /**
     * Checks in order wing, floor, room, message text, and toasts only the first missing one. A
     * message made only of spaces passes the emptiness check.
     */
    private void validateInput()
    {
        if(getSelectedWingIds().isEmpty())
        {
            Toast.makeText(mContext, R.string.plz_select_atleast_one_wing, Toast.LENGTH_SHORT).show();
        }
        else if (getSelectedFloorIds().isEmpty())
        {
            Toast.makeText(mContext, R.string.plz_select_atleast_one_floor, Toast.LENGTH_SHORT).show();
        }
        else if (getSelectedRoomIds().isEmpty())
        {
            Toast.makeText(mContext, R.string.plz_select_atleast_one_room, Toast.LENGTH_SHORT).show();
        }
        else if (binding.messageEdit.getText().toString().isEmpty())
        {
            Toast.makeText(mContext, R.string.please_fill_message, Toast.LENGTH_SHORT).show();
        }
        else
        {
            collectRecipients();
        }
    }
    /**
     * Decides by the view's current rotation: exactly 0 starts a 200 ms turn to 180 and returns
     * true, meaning expand; any other angle, including one mid-animation, turns back to 0 and
     * returns false.
     */
    public boolean toggleArrow(View view)
    {
        if (view.getRotation() == 0)
        {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else
        {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }
    /**
     * Asks before leaving. Yes hides the keyboard, sets RESULT_CANCELED and finishes; Cancel
     * restores the message field's saved input type and soft keyboard, undoing the changes the
     * home button makes.
     */
    @Override
    public void onBackPressed()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.quit_title));
        alertDialogBuilder.setMessage(getString(R.string.quit_msg));
        alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                AppUtils.hideKeyboard(mActivity);
                setResult(RESULT_CANCELED);
                finish();
                dialog.cancel();
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                binding.messageEdit.setInputType(messageInputType);
                binding.messageEdit.setShowSoftInputOnFocus(true);
                dialog.cancel();
                dialog.dismiss();
            }
        });
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    /**
     * The up button goes through the same quit dialog. Before that, the message field is set to
     * TYPE_NULL, loses focus and is told not to show the soft keyboard on focus.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case android.R.id.home:
                binding.messageEdit.setInputType(InputType.TYPE_NULL);
                binding.messageEdit.clearFocus();
                binding.messageEdit.setShowSoftInputOnFocus(false);
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
