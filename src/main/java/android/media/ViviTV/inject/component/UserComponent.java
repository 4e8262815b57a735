/*
 * Declares the one injection method, which fills dependencies into a ViewHolderUserLogin.
 */
package android.media.ViviTV.inject.component;

import android.media.ViviTV.viewholders.ViewHolderUserLogin;

/**
 * Description:
 * 包含了所有用户属性的依赖注入关系
 */
public interface UserComponent {
    void inject(ViewHolderUserLogin viewHolder);
}
