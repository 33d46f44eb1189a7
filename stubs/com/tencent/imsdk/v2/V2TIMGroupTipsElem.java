/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): group tips element (the stand-in server sends none). */
package com.tencent.imsdk.v2;

public class V2TIMGroupTipsElem extends V2TIMElem {
}
