/*
 * Base view model that links one reusable message view to the bundle and raw message it currently
 * shows. bind registers the model with a bundle, keeps the bundle's view as the target for extras,
 * and stores an undo task that reset runs before the model is reused. bindMessage gives the view
 * an item built by the subclass's createItem, and applyStatus sets four view flags from status
 * keys.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.viewmodel;

import com.ixsavan.wemay.lib.wmim_kit.base.MessageBindable;
import com.ixsavan.wemay.lib.wmim_kit.base.ObservableValue;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.AbstractMessageView;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ExtraDataReceiver;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewBinder;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;

import java.util.Map;
import java.util.Set;

/**
 * 消息模型的中间抽象层实现
 * <p>
 * 当前显示角色并不关心消息的实际类型，因此将其泛型声明为消息的超类
 */
public abstract class AbstractMessageViewModel<T extends RawMessage> implements MessageViewBinder, MessageBindable<T> {
	private static final String TAG = "AbstractMessageViewModel";
	private static final boolean DEBUG = false;
	
	/**
	 * 当前viewModel对应的视图
	 */
	protected final AbstractMessageView<T> view;
	
	/**
	 * 当前viewModel对应的对象数据捆绑实现层
	 */
	private ExtraDataReceiver delegate;
	/**
	 * 解除上一次绑定的任务，在下次复用该模型时执行
	 */
	private Runnable pendingAction;
	
	protected AbstractMessageViewModel(AbstractMessageView<T> view) {
		this.view = view;
	}
	
	/**
	 * 解除视图数据模型与原数据实体的绑定关系
	 */
	private void unbind(AbstractViewModelDataBundle bundle) {
		bundle.onMessageRemoved(this);
		delegate = null;
	}
	
	/**
	 * 重用当前视图模型之前的操作方法
	 */
	@Override
	public void reset() {
		if (pendingAction != null) {
			pendingAction.run();
		}
	}
	
	/**
	 * 将当前视图模型绑定到消息数据捆绑实现层
	 *
	 * @param vmd 当前消息实体项在对应UI视图实现层面的数据捆绑实现层
	 */
	@Override
	public void bind(AbstractViewModelDataBundle<? extends RawMessage> vmd) {
		vmd.onMessageAdded(this);
		// 绑定
		delegate = vmd.view;
		// The lambda captures this call's bundle, so reset later unregisters from this exact
		// bundle. A second bind replaces the task, so reset must run first for the earlier bundle
		// to receive onMessageRemoved.
		pendingAction = () -> unbind(vmd);
	}
	
	@Override
	public void setExtras(Map<String, Object> extras) {
		// Extras are dropped while no bundle is bound, that is before the first bind or after
		// reset has cleared the delegate.
		if (delegate != null) {
			delegate.setExtras(extras);
		}
	}
	
	@Override
	public boolean applyStatus(ObservableValue<T> m, Set<String> statuses) {
		// Each flag is set from membership alone, so a key missing from statuses clears a flag
		// left over from a previous message.
		view.setDetached(statuses.contains("__progress"));
		view.setPaused(statuses.contains("__sent"));
		view.setHidden(statuses.contains("__success"));
		view.setSelecting(statuses.contains("__error"));
		return true;
	}
	
	public int getMessageType() {
		return view.getType();
	}
	
	@Override
	public void bindMessage(ObservableValue<T> m, T message) {
		// 当前消息不存在角色，仅存在显示角色（即区分显示在左边还是右边）
		view.bind(createItem(message));
	}
	
	protected abstract MessageItem<T> createItem(T rm);
}
