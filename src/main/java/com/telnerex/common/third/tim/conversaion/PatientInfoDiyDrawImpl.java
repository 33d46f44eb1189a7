/*
 * Draws a patient-info card for one custom message type in a chat list. onDraw filters by type and
 * casts the message, then drawPatientInfoCard drops an earlier card tagged by this class from the
 * reused row. It inflates a new card, fills in the name, the sex and age, and the description, and
 * adds it to the row. When the message carries images, a four-column grid shows them through
 * ImageAdapter and ImageHolder, which load each image path with ImageLoaderUtil.
 */
package com.telnerex.common.third.tim.conversaion;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvitec.tools.log.XLog;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.telnerex.common.R;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.tim.PatientInfoTimData;
import com.telnerex.common.utils.ImageLoaderUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PatientInfoDiyDrawImpl implements IOnCustomMessageDrawListener {
	/**
	 * The class's simple name, used as the view tag; a later draw into the same recycled row uses
	 * it to recognise this class's card.
	 */
	final String viewTag = getClass().getSimpleName();

	private void drawPatientInfoCard(ICustomMessageViewGroup parent, PatientInfoTimData patientInfoTimData){
		if(patientInfoTimData == null){
			return;
		}
		MessageCustomHolder holder = (MessageCustomHolder) parent;
		if (holder.itemView instanceof ViewGroup){
			for (int i = 0; i < ((ViewGroup) holder.itemView).getChildCount(); i++) {
				View childAt = ((ViewGroup) holder.itemView).getChildAt(i);
				if (viewTag.equals(childAt.getTag())){
					((ViewGroup) holder.itemView).removeView(childAt);
					XLog.d("WhiteSpaceDrawImpl","视图的tag 已删除掉");
				}
			}
		}
		//inflate一个包含TextView的Item布局。
		View view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.tim_diy_patient_info_card, null);
		// Inflated with the application context and no parent, so the root's layout attributes
		// from the XML are not applied.
		view.setTag(viewTag);
		TextView textView = view.findViewById(R.id.textView);
		TextView textSubText = view.findViewById(R.id.subText);
		TextView textContent = view.findViewById(R.id.textContent);
		RecyclerView recyclerView = view.findViewById(R.id.recycleContent);
		// With a null or empty image list, the RecyclerView gets no layout manager or adapter and
		// shows nothing.
		if(patientInfoTimData.getImages() != null && patientInfoTimData.getImages().size() > 0){
			recyclerView.setLayoutManager(new GridLayoutManager(BaseApplication.getInstance(),4));
			recyclerView.setAdapter(new ImageAdapter(patientInfoTimData.getImages()));
		}
		textView.setText(patientInfoTimData.getPatientName());
		// Sex and age share one line, joined by a single space.
		textSubText.setText(patientInfoTimData.getSex() + " " + patientInfoTimData.getAge());
		// A null or empty description shows the str_no_content string instead.
		if (TextUtils.isEmpty(patientInfoTimData.getDesc())){
			textContent.setText(view.getContext().getString(R.string.str_no_content));
		}else {
			textContent.setText(patientInfoTimData.getDesc());
		}

		parent.addMessageItemView(view);//将自定义View加入到消息
	}

	@Override
	public void onDraw(ICustomMessageViewGroup parent, MessageInfo info, int position) {
		// Only message type 1281 is drawn here; other types are left for other listeners.
		if(1281 != info.getMsgType()){
			return;
		}
		PatientInfoTimData patientInfoTimData = (PatientInfoTimData) info;
		drawPatientInfoCard(parent, patientInfoTimData);
	}

	/**
	 * Adapter over the message's image path list, keeping the list reference it is given; it has
	 * one grid cell per entry.
	 */
	class ImageAdapter extends RecyclerView.Adapter<ImageHolder>{
		private List<String> images;

		public ImageAdapter(List<String> list){
			this.images = list;
		}
		@Override
		public int getItemCount() {
			return images.size();
		}
		@Override
		public void onBindViewHolder(@NonNull @NotNull ImageHolder holder, int position) {
			// Loads each path into the cell's ImageView through the application context.
			ImageLoaderUtil.loadImage(BaseApplication.getInstance(),holder.imageView,images.get(position));
			holder.itemView.setOnClickListener(view -> {
			});
		}

		@NotNull
		@Override
		public ImageHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
			// Each cell is inflated from item_image with the grid as parent for layout params, but
			// not attached; the RecyclerView adds it.
			return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image,parent,false));
		}
	}

	/**
	 * Looks up the cell's ImageView once when the holder is created, so binding does not search
	 * the view tree again.
	 */
	class ImageHolder extends RecyclerView.ViewHolder{
		private ImageView imageView;

		public ImageHolder(@NonNull @NotNull View itemView) {
			super(itemView);
			imageView = itemView.findViewById(R.id.imageIcon);
		}
	}

}
