/*
 * Response type whose payload, through SimpleResponse, is a ShowPrivacyPolicy.
 */
package open.school.app.bean.user;

import open.school.app.network.response.SimpleResponse;

public class ShowPrivacyPolicyResponse extends SimpleResponse<ShowPrivacyPolicy> {
}
