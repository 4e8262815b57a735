package unnamed;

/**
 * 序列号提供者
 */
public interface SerialNumberProvider {
    /**
     * 获取序列号
     *
     * @return 序列号
     */
    String getSerialNumber();
}
