-- Tables of the stand-in for the shop's database (the data behind the web service's methods).
CREATE TABLE category(code VARCHAR(10) PRIMARY KEY, name VARCHAR(40), parent VARCHAR(10) NOT NULL);
CREATE TABLE goods(bcode VARCHAR(20) PRIMARY KEY, isbn VARCHAR(20), title VARCHAR(100), author VARCHAR(40),
	publisher VARCHAR(40), pubdate VARCHAR(10), price DECIMAL(10,2), wprice DECIMAL(10,2), yxprice DECIMAL(10,2),
	yhui VARCHAR(60), mcode VARCHAR(10), clscode VARCHAR(10), cover VARCHAR(60), sqty INT DEFAULT 0);
CREATE TABLE store(code VARCHAR(10) PRIMARY KEY, name VARCHAR(40), tel VARCHAR(20), address VARCHAR(80));
CREATE TABLE rack(rackcode VARCHAR(20) PRIMARY KEY, frname VARCHAR(40), store VARCHAR(10));
CREATE TABLE staff(usercode VARCHAR(10) PRIMARY KEY, name VARCHAR(20), tel VARCHAR(20));
CREATE TABLE rackmanager(rackcode VARCHAR(20), usercode VARCHAR(10), PRIMARY KEY(rackcode, usercode));
CREATE TABLE stock(bcode VARCHAR(20) REFERENCES goods, rackcode VARCHAR(20) REFERENCES rack, qty INT,
	PRIMARY KEY(bcode, rackcode));
CREATE TABLE showcase(type VARCHAR(2), bcode VARCHAR(20) REFERENCES goods, seq INT);
CREATE TABLE banner(id INT PRIMARY KEY, address VARCHAR(80));
CREATE TABLE area(code VARCHAR(6) PRIMARY KEY, name VARCHAR(30), parent VARCHAR(6) NOT NULL, postage DECIMAL(10,2));
CREATE TABLE users(id INT AUTO_INCREMENT PRIMARY KEY, usercode VARCHAR(30) UNIQUE, pws VARCHAR(32),
	paypswd VARCHAR(32), tel VARCHAR(20), rname VARCHAR(30), email VARCHAR(60), sex VARCHAR(1) DEFAULT '9',
	birthday VARCHAR(10), qq VARCHAR(20), personid VARCHAR(20), cardnum VARCHAR(20), referrer VARCHAR(30),
	balance INT DEFAULT 0, ytcoin INT DEFAULT 0, points INT DEFAULT 0, vcode VARCHAR(10));
CREATE TABLE membercard(cardcode VARCHAR(20) PRIMARY KEY, personid VARCHAR(20));
CREATE TABLE rechargecard(cardnum VARCHAR(20) PRIMARY KEY, cardpwd VARCHAR(20), amount INT, usercode VARCHAR(30));
CREATE TABLE giftcard(cardnum VARCHAR(20) PRIMARY KEY, ytcoin INT, usercode VARCHAR(30));
CREATE TABLE cart(id INT AUTO_INCREMENT PRIMARY KEY, usercode VARCHAR(30), bcode VARCHAR(20) REFERENCES goods,
	qty INT, UNIQUE(usercode, bcode));
CREATE TABLE favorite(id INT AUTO_INCREMENT PRIMARY KEY, usercode VARCHAR(30), bcode VARCHAR(20) REFERENCES goods,
	UNIQUE(usercode, bcode));
CREATE TABLE history(id INT AUTO_INCREMENT PRIMARY KEY, usercode VARCHAR(30), bcode VARCHAR(20) REFERENCES goods,
	viewtime VARCHAR(19) DEFAULT FORMATDATETIME(LOCALTIMESTAMP, 'yyyy-MM-dd HH:mm:ss'));
CREATE TABLE address(id INT AUTO_INCREMENT PRIMARY KEY, usercode VARCHAR(30), consignee VARCHAR(30),
	address VARCHAR(100), telphone VARCHAR(20), province VARCHAR(30), city VARCHAR(30), country VARCHAR(30),
	provincecode VARCHAR(6), citycode VARCHAR(6), countrycode VARCHAR(6));
CREATE SEQUENCE onum START WITH 1;
-- cname: status text; paycode '0' online / '1' on site; paid: amount paid so far
CREATE TABLE orders(onumber VARCHAR(20) PRIMARY KEY, usercode VARCHAR(30), subtotal DECIMAL(10,2),
	shipping DECIMAL(10,2), total DECIMAL(10,2), paid DECIMAL(10,2) DEFAULT 0, address VARCHAR(160),
	paytype VARCHAR(10), paycode VARCHAR(1), sendtype VARCHAR(30), billtype VARCHAR(60), remarks VARCHAR(200),
	countrycode VARCHAR(6), cname VARCHAR(10) DEFAULT '订单提交', ispay VARCHAR(1) DEFAULT '0',
	isselpay VARCHAR(1) DEFAULT '0', thcode VARCHAR(10),
	credate VARCHAR(19) DEFAULT FORMATDATETIME(LOCALTIMESTAMP, 'yyyy-MM-dd HH:mm:ss'));
CREATE TABLE orderline(onumber VARCHAR(20) REFERENCES orders, seq INT, bcode VARCHAR(20) REFERENCES goods,
	price DECIMAL(10,2), realprice DECIMAL(10,2), qty INT, quitqty INT DEFAULT 0);
CREATE TABLE quit(id INT AUTO_INCREMENT PRIMARY KEY, onumber VARCHAR(20), usercode VARCHAR(30), reason VARCHAR(200),
	status VARCHAR(1) DEFAULT '0', cretime VARCHAR(19) DEFAULT FORMATDATETIME(LOCALTIMESTAMP, 'yyyy-MM-dd HH:mm:ss'));
CREATE TABLE quitline(quitid INT, bcode VARCHAR(20), qty INT);
CREATE TABLE suggest(id INT AUTO_INCREMENT PRIMARY KEY, usercode VARCHAR(30), type VARCHAR(10), title VARCHAR(60),
	content VARCHAR(500), email VARCHAR(60), contact VARCHAR(30),
	datetime VARCHAR(19) DEFAULT FORMATDATETIME(LOCALTIMESTAMP, 'yyyy-MM-dd HH:mm:ss'), report VARCHAR(500),
	retime VARCHAR(19));
CREATE TABLE querylog(id INT AUTO_INCREMENT PRIMARY KEY, usercode VARCHAR(30), imsi VARCHAR(20), querytext VARCHAR(100),
	cretime VARCHAR(19) DEFAULT FORMATDATETIME(LOCALTIMESTAMP, 'yyyy-MM-dd HH:mm:ss'));
CREATE TABLE loginlog(id INT AUTO_INCREMENT PRIMARY KEY, provider VARCHAR(30), phone VARCHAR(20), imsi VARCHAR(20),
	cretime VARCHAR(19) DEFAULT FORMATDATETIME(LOCALTIMESTAMP, 'yyyy-MM-dd HH:mm:ss'));
CREATE TABLE callmsg(id INT AUTO_INCREMENT PRIMARY KEY, rackcode VARCHAR(20), rackname VARCHAR(40),
	remark VARCHAR(200), sendto VARCHAR(100),
	cretime VARCHAR(19) DEFAULT FORMATDATETIME(LOCALTIMESTAMP, 'yyyy-MM-dd HH:mm:ss'));
CREATE TABLE version(code INT, name VARCHAR(40), url VARCHAR(100));
