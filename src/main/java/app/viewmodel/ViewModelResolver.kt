package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.params.ViewModelParams
import org.koin.core.context.GlobalContext

/**
 * The view model in [ViewModelParams.viewModelStore], built by its Koin definition the first time.
 */
fun <T : ViewModel> ViewModelParams<T>.resolve(): T =
    ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            GlobalContext.get().get<Any>(clazz, qualifier, parametersFactory) as VM
    })[clazz.java]
