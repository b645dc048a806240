/*
 * Callback interface with one method that takes a single String argument.
 */
package open.school.app.bean.index;

public interface FMAgentInitSuccessListener {

    /**
     * 服务初始化成功之后回调
     */
    void AfterFMAgentInitSuccessListener(String obj);

}
