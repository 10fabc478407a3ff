/*
 * Checks three authentication validation use cases against the Spain prefix. Sign-up validation
 * gathers every field error into an Arrow Validated. Login validation returns an Either holding
 * the first failing field. Phone validation puts the country prefix in front of a valid number and
 * rejects one that already carries the prefix or is too long.
 */
package com.eltetix.ui.authentication

import arrow.core.Either
import arrow.core.Validated
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.eltetix.ui.authentication.domain.model.NewUserInfo
import com.eltetix.ui.authentication.domain.usecase.EmailLoginValidationUseCase
import com.eltetix.ui.authentication.domain.usecase.NewUserInfoValidationUseCase
import com.eltetix.ui.authentication.domain.usecase.PhoneNumberValidationUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The input rules of sign-up (B3), e-mail login (B4) and phone verification (B6).
 */
class AuthenticationValidationRulesTest {

    private val spain = CountryPhonePrefix("ES", "Spain", "+34", "")

    @Test
    fun signUpReportsEveryInvalidFieldAtOnce() {
        // Each of the five fields is chosen to fail; the six-character password fails here, while
        // the seven-character one below passes.
        val result = NewUserInfoValidationUseCase()(
            NewUserInfo(email = "a@b", password = "123456", name = "A", lastName = "B", phone = "12"),
            spain
        )
        // Invalid holds a non-empty list; comparing it as a set checks which errors appear,
        // whatever their order.
        val errors = (result as Validated.Invalid).e.all
        assertEquals(
            setOf(
                NewUserInfoValidationUseCase.Errors.InvalidEmailFormat,
                NewUserInfoValidationUseCase.Errors.InvalidPassword,
                NewUserInfoValidationUseCase.Errors.InvalidName,
                NewUserInfoValidationUseCase.Errors.InvalidLastName,
                NewUserInfoValidationUseCase.Errors.InvalidPhoneFormat
            ),
            errors.toSet()
        )
    }

    @Test
    fun validSignUpGetsTheCountryPrefixInFrontOfThePhone() {
        val result = NewUserInfoValidationUseCase()(
            NewUserInfo(email = "ana@mail.es", password = "1234567", name = "Ana", lastName = "Gil", phone = "612345678"),
            spain
        )
        // 612345678 with prefix +34 becomes +34612345678.
        assertEquals("+34612345678", (result as Validated.Valid).a.phone)
    }

    @Test
    fun loginStopsAtTheFirstInvalidField() {
        val useCase = EmailLoginValidationUseCase()
        // The empty password is never judged, because the e-mail fails first.
        assertEquals(Either.Left(EmailLoginValidationUseCase.Errors.InvalidEmailFormat), useCase("not-an-email", ""))
        // A three-character password is rejected while the four-character one on the next line
        // passes; the Right carries the e-mail and password as a pair.
        assertEquals(Either.Left(EmailLoginValidationUseCase.Errors.InvalidPassword), useCase("ana@mail.es", "abc"))
        assertEquals(Either.Right("ana@mail.es" to "abcd"), useCase("ana@mail.es", "abcd"))
    }

    @Test
    fun phoneTypedWithItsOwnPrefixOrTooLongIsRejected() {
        val useCase = PhoneNumberValidationUseCase()
        assertEquals(Either.Right("+34612345678"), useCase("612345678", spain))
        // A number typed with +34 already in front fails, since the rule would add the prefix a
        // second time.
        assertTrue(useCase("+34612345678", spain).isLeft())
        // Thirteen digits is beyond the allowed length.
        assertTrue(useCase("6123456789012", spain).isLeft())
    }
}
