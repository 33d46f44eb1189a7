/*
 * Holds the LiveData for a chat room screen and fills it from SAAS platform HTTP calls: relation
 * info, round data, selectable options, pre-consultation card data and the result of submitting
 * that card. Each load or submit method fires an asynchronous request whose HttpResult callback
 * posts into one lazily created field. The matching getter must therefore be called before the
 * load or submit method, or the callback finds that field still null. postValue works from any
 * thread, so the thread the callback runs on does not matter. Round and option loads post only
 * successful payloads, while relation info and submit post the whole HttpInfo so observers can
 * read failures.
 */
package com.telnerex.common.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.CollectionUtils;
import com.renvitec.tools.log.XLog;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.tim.PreIllInfoData;
import com.telnerex.common.entities.tim.PreMarryNationBean;
import com.telnerex.common.entities.tim.RoundData;
import com.telnerex.common.entities.tim.SubmitPreIllData;
import com.telnerex.common.entities.tim.TimRoomConfigData;
import com.telnerex.common.entities.tim.WrapperPreIllData;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.HttpResult;
import com.telnerex.common.nets.PlatformType;

import java.util.List;
import java.util.Map;

public class TimRoomVm extends AndroidViewModel {

	/**
	 * Receives the whole HttpInfo, including failures and a possibly null value, unlike roundData
	 * and optionData.
	 */
	private MutableLiveData<HttpInfo<TimRoomConfigData>> imRelationInfo;
	private MutableLiveData<HttpInfo<Boolean>> submitResult;
	private MutableLiveData<WrapperPreIllData> preIllData;
	private MutableLiveData<RoundData> roundData;
	private MutableLiveData<PreMarryNationBean> optionData;

	public TimRoomVm(@NonNull Application application) {
		super(application);
	}

	public MutableLiveData<WrapperPreIllData> getPreIllData() {
		if (preIllData == null) {
			preIllData = new MutableLiveData<>();
		}
		return preIllData;
	}

	public void loadRound(String orderID) {
		Map<String, String> map = new ArrayMap<>();
		map.put("relationId", orderID);

		HttpRequest.getWithParamsOnPlatform("/api/saas/media/im/im_round/get_round", map, new HttpResult<RoundData>() {
			@Override
			public void onResult(HttpInfo<RoundData> info) {
				// Failed or null responses post nothing, so observers of roundData see no change
				// instead of an error.
				if (info != null && info.isSuccess()) {
					roundData.postValue(info.info);
				}
			}
		}, PlatformType.SAAS);
	}

	public MutableLiveData<RoundData> getRoundData() {
		if (roundData == null) {
			roundData = new MutableLiveData<>();
		}
		return roundData;
	}

	public void submitPreIll(SubmitPreIllData map) {
		HttpRequest.postJsonOnPlatform("/api/saas/media/im/customCard/preAskPut", map, new HttpResult<Boolean>() {
			@Override
			public void onResult(HttpInfo<Boolean> info) {
				// info is posted as is, even when null, so observers must check it before reading
				// success.
				submitResult.postValue(info);
			}
		}, PlatformType.SAAS);
	}

	public MutableLiveData<HttpInfo<Boolean>> getSubmitResult() {
		if (submitResult == null) {
			submitResult = new MutableLiveData<>();
		}
		return submitResult;
	}

	public MutableLiveData<PreMarryNationBean> getOptionData() {
		if (optionData == null) {
			optionData = new MutableLiveData<>();
		}
		return optionData;
	}

	public void loadRelationInfo(String orderID) {
		Map<String, String> map = new ArrayMap<>();
		map.put("relationId", orderID);

		HttpRequest.getWithParamsOnPlatform("/api/saas/media/im/imRelationInfo", map, new HttpResult<TimRoomConfigData>() {
			@Override
			public void onResult(HttpInfo<TimRoomConfigData> info) {
				imRelationInfo.postValue(info);
			}
		}, PlatformType.SAAS);
	}

	public MutableLiveData<HttpInfo<TimRoomConfigData>> getRelationInfo() {
		if (imRelationInfo == null) {
			imRelationInfo = new MutableLiveData<>();
		}
		return imRelationInfo;
	}

	public void loadOptions() {
		HttpRequest.getWithParamsOnPlatform("/api/saas/product/dictionary/list_personal_option", null, new HttpResult<PreMarryNationBean>() {
			@Override
			public void onResult(HttpInfo<PreMarryNationBean> info) {
				if (info != null && info.isSuccess()) {
					optionData.postValue(info.info);
				}
			}
		}, PlatformType.SAAS);
	}

	/**
	 * isLoadFillCard travels into the wrapper and also decides whether an empty server result is
	 * replaced by cardExtList.
	 */
	public void loadPreIll(String messageId, String orderID, boolean isLoadFillCard, List<PreIllInfoData> cardExtList) {
		Map<String, String> map = new ArrayMap();
		map.put("messageId", messageId);
		map.put("relationId", orderID);

		HttpRequest.getWithParamsOnPlatform("/api/saas/media/im/customCard/preAskQuery", map, new HttpResult<SubmitPreIllData>() {
			@Override
			public void onResult(HttpInfo<SubmitPreIllData> info) {
				// A null response still produces a wrapper with no data, a fixed message and
				// result code -1, so each callback posts exactly one wrapper.
				WrapperPreIllData wrapperPreIllData = new WrapperPreIllData(isLoadFillCard, info == null ? null : info.info, info == null ? "结果为空" : info.message, info == null ? -1 : info.resultCode);
				// Without card data from the server, fall back to the card's extra info
				if (!isLoadFillCard && (wrapperPreIllData.getMainData() == null || CollectionUtils.isEmpty(wrapperPreIllData.getMainData().supplementItemList))) {
					XLog.d("TimRoomVm", "已使用卡片附加信息来填充web结果");
					// For example, with isLoadFillCard false and a response whose
					// supplementItemList is empty, the posted data carries messageId, orderID and
					// cardExtList in place of the server's data.
					SubmitPreIllData submitPreIllData = new SubmitPreIllData();
					submitPreIllData.messageId = messageId;
					submitPreIllData.orderId = orderID;
					submitPreIllData.supplementItemList = cardExtList;
					wrapperPreIllData.setMainData(submitPreIllData);
				}
				preIllData.postValue(wrapperPreIllData);
			}
		}, PlatformType.SAAS);
	}
}
