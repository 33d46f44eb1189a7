/*
 * Hosts the chat input box for a one-to-one page and exposes it to sibling fragments only through
 * a proxy. An InputView dynamic proxy built in the constructor forwards each call to the current
 * WMInputChatLayout. onCreateView publishes the proxy to the private main and body topics and
 * restores the draft from IMDataCenter. onDestroy stores the box's text as the draft. A
 * MessageMarker posted on EventBus resets the input.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.AbstractRootFragment;
import com.ixsavan.wemay.lib.wmim_kit.base.proxy.InputView;
import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageMarker;
import com.ixsavan.wemay.lib.wmim_kit.base.message.TopicBus;
import com.ixsavan.wemay.lib.wmim_kit.task.IMDataCenter;
import com.ixsavan.wemay.lib.wmim_kit.input.WMInputChatLayout;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class PrivateFooterFragment extends AbstractRootFragment implements InvocationHandler {

    private static final String TAG = PrivateFooterFragment.class.getSimpleName();
    private final static boolean DEBUG = false;
    /**
     * Handed out over TopicBus. The body fragment stores it and calls setInputHandler on it, and
     * each call lands on inputLayout as it is at that moment.
     */
    private final InputView inputProxy;

    /**
     * Null until onCreateView, which the MessageMarker handler checks for.
     */
    private WMInputChatLayout inputLayout;

    public PrivateFooterFragment() {
        // This fragment is the invocation handler, so every InputView method call on the proxy
        // ends up in invoke.
        inputProxy = (InputView) Proxy.newProxyInstance(InputView.class.getClassLoader(), new Class[]{InputView.class}, this);
    }

    @Override
    public String getID() {
        // The body fragment recognises the proxy message by comparing its topic with this exact
        // string.
        return "private_footer" + uniquePageID();
    }

    // Forwards every call made on the proxy to the input layout
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            // A call made while inputLayout is null makes Method.invoke throw; the trace is
            // printed and null is returned.
            return method.invoke(inputLayout, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_general_footer, container, false);
        inputLayout = result.findViewById(R.id.icl_input);

        // The body reads args[0] as the proxy, so the proxy must be the only payload value.
        List<String> topics = Arrays.asList("private_main" + uniquePageID(), "private_body" + uniquePageID());
        TopicBus.INSTANCE.publishToTopics(getID(), topics, inputProxy);

        // Runs after inputLayout is set, because the callback writes into its edit text.
        restoreDraft();
        return result;
    }

    private void restoreDraft() {
        // On success the stored draft replaces the edit text; errors leave the box as inflated.
        IMDataCenter.attachDart(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // 回显之前部分输入的内容
                inputLayout.inputEditText.setText(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Read after super.onDestroy(); the text is saved every time, even when it is empty.
        String dartData = inputLayout.inputEditText.getText().toString();
        IMDataCenter.saveDart(dartData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageMarker data) {
        // Runs on the main thread since it touches views; ignored before the view is created.
        if (inputLayout != null) inputLayout.reset();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }
}
