/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): a group info change (type only here). */
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
}
