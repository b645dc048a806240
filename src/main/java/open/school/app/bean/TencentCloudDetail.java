/*
 * Plain data holder for Tencent Cloud storage access: the same key pair, security token,
 * expiration, policy, signature, endpoint, CDN hosts, bucket and root as AliDetail, plus a sign
 * algorithm and a key time. Every value is a String stored without checks, and each field has a
 * matching getter and setter.
 */
package open.school.app.bean;

public class TencentCloudDetail {

    /**
     * Public fields and accessors share one storage, so writes through either are seen by both.
     */
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    /**
     * Raw text only; any expiry check must parse it elsewhere.
     */
    public String Expiration;
    public String Base64Policy;
    public String Signature;
    public String Endpoint;
    public String DocCDN;
    public String MediaCDN;
    public String BucketName;
    public String Root;
    /**
     * Stored as given; nothing in this class applies or checks the algorithm.
     */
    public String SignAlgorithm;
    /**
     * Plain string with the same type as the keyTime argument MySessionCredentialProvider takes.
     */
    public String KeyTime;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        // Works without this because the field name differs in case from the parameter.
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        // Setters mix the this-qualified and bare forms; both write the field, since no name
        // clashes.
        this.AccessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.SecurityToken = securityToken;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        this.Expiration = expiration;
    }

    public String getBase64Policy() {
        return Base64Policy;
    }

    public void setBase64Policy(String base64Policy) {
        Base64Policy = base64Policy;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getEndpoint() {
        return Endpoint;
    }

    public void setEndpoint(String endpoint) {
        Endpoint = endpoint;
    }

    public String getDocCDN() {
        return DocCDN;
    }

    public void setDocCDN(String docCDN) {
        DocCDN = docCDN;
    }

    public String getMediaCDN() {
        return MediaCDN;
    }

    public void setMediaCDN(String mediaCDN) {
        MediaCDN = mediaCDN;
    }

    public String getBucketName() {
        return BucketName;
    }

    public void setBucketName(String bucketName) {
        BucketName = bucketName;
    }

    public String getRoot() {
        return Root;
    }

    public void setRoot(String root) {
        Root = root;
    }

    public String getSignAlgorithm() {
        return SignAlgorithm;
    }

    public void setSignAlgorithm(String signAlgorithm) {
        SignAlgorithm = signAlgorithm;
    }

    public String getKeyTime() {
        return KeyTime;
    }

    public void setKeyTime(String keyTime) {
        KeyTime = keyTime;
    }
}
