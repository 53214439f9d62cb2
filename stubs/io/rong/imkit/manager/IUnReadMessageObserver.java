// Stand-in for the RongCloud IM 2.x SDK: in-process, no server.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
