package com.ixsavan.lib.wmagent;

// 标记接口
public interface AgentMarker {
}
