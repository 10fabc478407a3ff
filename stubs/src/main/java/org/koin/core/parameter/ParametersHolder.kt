// Stand-in for Koin 3's org.koin.core.parameter.ParametersHolder: under Koin 2.1.6 (the generation
// the code is written for) the same role is played by DefinitionParameters.
package org.koin.core.parameter

typealias ParametersHolder = DefinitionParameters
