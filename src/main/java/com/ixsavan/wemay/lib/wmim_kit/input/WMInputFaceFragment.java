/*
 * Fragment showing the emoji faces in a seven-column grid with a delete icon. The face list and
 * listener must be set before the view is created, because onCreateView hands both to the adapter.
 * Taps on a cell and on the delete icon go to that listener. Each resume posts true to the
 * activity-scoped InputViewModel's panelVisible, which the input bar observes.
 */
package com.ixsavan.wemay.lib.wmim_kit.input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.util.List;

public class WMInputFaceFragment extends Fragment {

    /**
     * Held by reference as passed to setFaces.
     */
    private List<ToolbarItem>               faces;

    private RecyclerView                    recyclerView;

    private FaceAdapter                     faceAdapter;

    private ImageView                       deleteIcon;

    /**
     * Receives both face taps and delete taps; it must be set before the view is built.
     */
    private FaceInputListener               faceListener;

    private void onDeleteClick(View view) {
        faceListener.onDelete();
    }

    public static WMInputFaceFragment newInstance() {
        return new WMInputFaceFragment();
    }

    public void setFaceListener(FaceInputListener listener) {
        faceListener = listener;
    }

    public void setFaces(List<ToolbarItem> faces) {
        this.faces = faces;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wm_input_face, container, false);

        deleteIcon = (ImageView) root.findViewById(R.id.iv_del);
        recyclerView = (RecyclerView) root.findViewById(R.id.rv_content);
        // Seven faces per row.
        recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 7));

        // The adapter takes the list and listener held at this moment; later setFaces or
        // setFaceListener calls do not reach it.
        faceAdapter = new FaceAdapter(faces, faceListener);
        recyclerView.setAdapter(faceAdapter);

        deleteIcon.setOnClickListener(view -> onDeleteClick(view));

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(WMInputFaceFragment.class.getSimpleName(), "onResume");
        // postValue delivers on the main thread later, so observers see true after this call
        // returns.
        new ViewModelProvider(getActivity()).get(InputViewModel.class).panelVisible.postValue(true);
    }

    /**
     * adapter
     * */
    public static class FaceAdapter extends RecyclerView.Adapter<FaceViewHolder> {

        private List<ToolbarItem>           faces;

        private FaceInputListener           listener;

        public FaceAdapter(List<ToolbarItem> faces, FaceInputListener listener) {
            this.faces    = faces;
            this.listener = listener;
        }

        /**
         * Forwards the tapped face to the listener.
         */
        private void onFaceClick(ToolbarItem face, View view) {
            listener.onFaceSelected(face);
        }

        @Override
        public void onBindViewHolder(@NonNull FaceViewHolder holder, int position) {
            final ToolbarItem face       = faces.get(position);
            // Loads the face's drawable resource id into the cell image.
            Glide.with(holder.faceImage).load( face.getIconRes() ).into( holder.faceImage );

            // The click is set on the cell's frame, so a tap anywhere in it selects the face bound
            // here.
            holder.faceContainer.setOnClickListener(view -> onFaceClick(face, view));
        }

        @NonNull
        @Override
        public FaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_face_item, parent, false);
            return new FaceViewHolder(root);
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty grid.
            return faces == null ? 0 : faces.size();
        }

    }

    /**
     * holder
     * */
    public static class FaceViewHolder extends RecyclerView.ViewHolder {
        ImageView               faceImage;

        FrameLayout             faceContainer;

        /**
         * Finds the face image and its surrounding frame in the cell layout.
         */
        public FaceViewHolder(@NonNull View itemView) {
            super(itemView);

            faceImage = itemView.findViewById(R.id.iv_face);
            faceContainer = itemView.findViewById(R.id.fl_face);
        }

    }

}
