// Page side of the app's JS bridge (BridgeWebView): served by WebResourceInterceptor for <script src=".../android_jsbridge.js">.
(function () {
    if (window.WebViewJavascriptBridge) return;
    var handlers = {}, callbacks = {}, uid = 0;
    function send(message) { window.AndroidJsBridge.call(JSON.stringify(message)); }
    window.WebViewJavascriptBridge = {
        registerHandler: function (name, handler) { handlers[name] = handler; },
        callHandler: function (name, data, callback) {
            var message = {handlerName: name, data: data};
            if (callback) { message.callbackId = 'cb_' + (++uid) + '_' + Date.now(); callbacks[message.callbackId] = callback; }
            send(message);
        },
        _handleMessageFromNative: function (json) {
            var message = JSON.parse(json);
            if (message.responseId) {
                var cb = callbacks[message.responseId];
                delete callbacks[message.responseId];
                if (cb) cb(message.responseData);
                return;
            }
            var handler = handlers[message.handlerName];
            var reply = function (data) { if (message.callbackId) send({responseId: message.callbackId, responseData: data}); };
            if (handler) handler(message.data, reply);
        }
    };
    window.AndroidJsBridge.jsReady();
    document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));
})();
