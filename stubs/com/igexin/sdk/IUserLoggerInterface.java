/* Stand-in for Getui's push SDK (com.igexin.sdk), not served: the debug log sink. */
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
