// Stand-in for JetpackMvvm (com.github.hegaojian:JetpackMvvm:1.2.7, JitPack), written from the app's callers.
package me.hgj.jetpackmvvm.base.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Base class of the app's view models. The launch / requestNoCheck extensions in
 * me.hgj.jetpackmvvm.ext run their work in this model's viewModelScope.
 */
public class BaseViewModel extends ViewModel {
}
