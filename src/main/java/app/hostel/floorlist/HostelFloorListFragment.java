/*
 * Lists the rooms of one floor and loads a room's users when that room is selected. onCreateView
 * parses the "dataBundle" argument from JSON into floorData, and onViewCreated then builds the
 * list from its room data. Selecting a room requests that room's users from the API by room_id. A
 * status-1 reply stores the users on the matching room in floorData and refreshes that row. The
 * empty view is shown when there are no rooms.
 */
package app.hostel.floorlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.hostel.adapter.HostelRoomAdapter;
import com.lorriro.hostel.adapter.listener.RoomSelectListener;
import com.lorriro.hostel.model.FloorListWithRoomDataFile.Data;
import com.lorriro.hostel.model.FloorListWithRoomDataFile.RoomData;
import com.lorriro.hostel.model.HostelUserDirectorySearch;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HostelFloorListFragment extends Fragment {

    private static final String TAG = HostelFloorListFragment.class.getSimpleName();
    View rootView;
    RecyclerView roomRecyclerView;
    RelativeLayout emptyView;
    /**
     * Holds the same RoomData objects as floorData's room list, because addAll copies references.
     * So data set through floorData also shows up in the adapter's list.
     */
    private ArrayList<RoomData> roomList = new ArrayList<>();
    private HostelRoomAdapter roomAdapter;
    /**
     * Holds the most recent user request; each room selection replaces it.
     */
    private Call<HostelUserDirectorySearch> userCall;

    /**
     * populateRooms dereferences this with no null check, so the fragment needs a "dataBundle"
     * argument before its view is created.
     */
    Data floorData = null;


    public HostelFloorListFragment() {
        // Required empty public constructor
        userCall = null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_hostel_floor_list_with_room, container, false);
        // The JSON is parsed again each time the view is created, giving fresh RoomData objects.
        Bundle args = getArguments();
        if (args != null) {
            String dataBundle = args.getString("dataBundle");
            floorData = new Gson().fromJson(dataBundle, Data.class);
        }
        roomRecyclerView = rootView.findViewById(R.id.rvRoomList);
        emptyView = rootView.findViewById(R.id.rlEmptyView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        populateRooms();


    }

    private void loadRoomUsers(final int roomId, final int position) {

        // With no network connection the selection does nothing and no message is shown.
        if (!CommonUtils.checkNetworkConnected(getContext())) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // The room id is sent as its decimal string, for example 12 becomes "12".
        params.put("room_id", roomId + "");

        String parameterData = "@@@Parameter : " + params;

        userCall = ApiClient.getApiInterface().callUserDataByRoom(params);

        userCall.enqueue(new Callback<HostelUserDirectorySearch>() {
            @Override
            public void onResponse(Call<HostelUserDirectorySearch> call, Response<HostelUserDirectorySearch> response) {

                // A null body, as with many error responses, is ignored.
                if (response.body() == null) {
                    return;
                }
                HostelUserDirectorySearch hostelUserDirectorySearch = response.body();
                String s = "onResponse: " + hostelUserDirectorySearch;

                if (hostelUserDirectorySearch != null) {
                    if (hostelUserDirectorySearch.getStatus() == 1) {
                        // position comes from the adapter, and roomList keeps floorData's order,
                        // so the same index names the same room in both lists.
                        floorData.getRoom_data().get(position).setData(hostelUserDirectorySearch.getData());
                        roomAdapter.notifyItemChanged(position);
                        // A successful reply with no users still updates the row and also shows a
                        // toast.
                        if (hostelUserDirectorySearch.getData().size() <= 0) {
                            AppUtils.showToast("In this room student is not available");
                        }

                    } else {
                        AppUtils.showToast(hostelUserDirectorySearch.getMessage());
                    }
                }

            }

            // Failures are ignored, so the row stays as it was.
            @Override
            public void onFailure(Call<HostelUserDirectorySearch> call, Throwable t) {

            }
        });

    }


    private void populateRooms() {

        // Without room data, an adapter over an empty list is set whose selection callback does
        // nothing, so no request can start.
        if (floorData.getRoom_data() != null) {

            String s = "onCreateView: dataBundle : " + floorData.getRoom_data().toString();


            roomList = new ArrayList<>();

            roomList.addAll(floorData.getRoom_data());

            roomAdapter = new HostelRoomAdapter(getActivity(), roomList, new RoomSelectListener() {
                @Override
                public void onRoomSelected(RoomData roomData, int position) {
                    loadRoomUsers(roomData.getRoom_id(), position);
                }
            });
            roomRecyclerView.setNestedScrollingEnabled(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            roomRecyclerView.setLayoutManager(mLayoutManager);
            roomRecyclerView.setAdapter(roomAdapter);
        } else {
            roomList = new ArrayList<>();
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            roomRecyclerView.setLayoutManager(mLayoutManager);
            roomRecyclerView.setAdapter(new HostelRoomAdapter(getActivity(), roomList, new RoomSelectListener() {
                @Override
                public void onRoomSelected(RoomData roomData, int position) {

                }
            }));
        }


        // The empty view also appears when room_data is present but empty.
        if (roomList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


}
