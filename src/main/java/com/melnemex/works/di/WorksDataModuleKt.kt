/*
 * Koin bindings for the works data layer, both declared as factories.
 */
package com.melnemex.works.di

import com.melnemex.core.data.datasource.WorksRemoteConfigDatasource
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.works.data.datasource.WorkspaceNetworkDatasource
import com.melnemex.works.data.service.WorkspaceService
import org.koin.dsl.module

val worksDataModule = module {

    factory {
        WorkspaceNetworkDatasource(
            workspaceService = get<WorkspaceService>()
        )
    }
    // This factory only returns what get resolves, so the instance's lifetime follows the Firebase
    // datasource's own definition.
    factory<WorksRemoteConfigDatasource> { get<RemoteConfigFirebaseDatasource>() }
}
