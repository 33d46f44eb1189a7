/*
 * Input-bar footer that exposes its WMInputChatLayout to the rest of the page through a dynamic
 * InputView proxy. onCreateView inflates fragment_general_footer, finds the input layout,
 * publishes the proxy on TopicBus and fills the text field from IMDataCenter.attachDart. onDestroy
 * hands the field's current text to IMDataCenter.saveDart.
 */
package com.ixsavan.wemay.lib.wmim_kit.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.message.TopicBus;
import com.ixsavan.wemay.lib.wmim_kit.base.proxy.InputView;
import com.ixsavan.wemay.lib.wmim_kit.input.WMInputChatLayout;
import com.ixsavan.wemay.lib.wmim_kit.task.IMDataCenter;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

@SuppressLint("ValidFragment")
public class GeneralFooterFragment extends AbstractRootFragment implements InvocationHandler {

    private static final String TAG = "GeneralFooterFragment";
    private static final boolean DEBUG = false;

    /**
     * Every InputView call goes to invoke below, so holders of the proxy reach the input layout
     * without a reference to this fragment.
     */
    private final InputView conversationProxy = (InputView) Proxy.newProxyInstance(InputView.class.getClassLoader(), new Class[]{InputView.class}, this);

    private void loadTitle() {
        IMDataCenter.attachDart(new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                inputLayout.inputEditText.setText(s);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    public String getID() {
        return "footer" + uniquePageID();
    }

    private WMInputChatLayout inputLayout;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            return method.invoke(inputLayout, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_general_footer, container, false);
        inputLayout = root.findViewById(R.id.icl_input);
        // Sent from onCreateView with this ID to the main and body topics of the same page, so the
        // proxy reaches them only once the view is being built.
        TopicBus.INSTANCE.publishToTopics(this.getID(), Arrays.asList("main" + uniquePageID(), "body" + uniquePageID()), conversationProxy);
        loadTitle();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IMDataCenter.saveDart(inputLayout.inputEditText.getText().toString());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
